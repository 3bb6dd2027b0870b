/*
 * Holds a named category of ID photo presets. Each preset carries a name, two size values, a pixel
 * width and height, and a resource id. The nested preset type defines value equality over all six
 * fields, so an adapter can match a selected preset against list items even when they are
 * different instances.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Objects;

@Keep
public class ClassifyBean {
    private List<IdPhotosBean> idPhotos;
    private String name;

    public List<IdPhotosBean> getIdPhotos() {
        return idPhotos;
    }

    public void setIdPhotos(List<IdPhotosBean> idPhotos) {
        this.idPhotos = idPhotos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Keep
    public static class IdPhotosBean {
        private String name;
        private int cyW;
        private int cyH;
        private int pixelW;
        private int pixelH;
        private int res;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCyW() {
            return cyW;
        }

        public void setCyW(int cyW) {
            this.cyW = cyW;
        }

        public int getCyH() {
            return cyH;
        }

        public void setCyH(int cyH) {
            this.cyH = cyH;
        }

        public int getPixelW() {
            return pixelW;
        }

        public void setPixelW(int pixelW) {
            this.pixelW = pixelW;
        }

        public int getPixelH() {
            return pixelH;
        }

        public void setPixelH(int pixelH) {
            this.pixelH = pixelH;
        }

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }

        /**
         * Two presets are equal only when every field matches; the five int fields are compared
         * first and the name last.
         */
        @Override
        public boolean equals(Object obj) {
            
            if (this == obj) return true;

            if (obj == null || getClass() != obj.getClass()) return false;

            IdPhotosBean that = (IdPhotosBean) obj;

            if (cyW != that.cyW)
                return false;
            if (cyH != that.cyH)
                return false;
            if (pixelW != that.pixelW)
                return false;
            if (pixelH != that.pixelH)
                return false;
            if (res != that.res)
                return false;
            // Objects.equals treats two null names as equal and does not throw on null.
            return Objects.equals(name, that.name);

        }

        @Override
        public int hashCode() {
            
            // Hashes the same six fields that equals compares, so equal presets always produce
            // equal hash codes.
            return Objects.hash(name, cyW, cyH, pixelW, pixelH, res);
        }
    }
}
