package flc.ast.activity;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityHomeBinding;

import kwly.ypsp.zbge.R;

/**
 * The launcher: one entry for each flow of the app.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }
}
