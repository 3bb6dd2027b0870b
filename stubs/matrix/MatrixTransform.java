// Stand-in for the maker's matrix helper (not served): inverts a 3x3 image matrix given as 9 values.
package matrix;

import android.graphics.Matrix;

public class MatrixTransform {

    private final float[] values;

    public MatrixTransform(float[] values) {
        this.values = values;
    }

    public MatrixTransform inverse() {
        Matrix m = new Matrix();
        m.setValues(values);
        m.invert(m);
        float[] out = new float[9];
        m.getValues(out);
        return new MatrixTransform(out);
    }

    public float[] getValues() {
        return values;
    }
}
