package tj.somon.somontj.palette;

public final class R {
    private R() {
    }

    public static final class style {
        private style() {
        }
    }

    public static final class string {
        private string() {
        }
    }

    public static final class id {
        private id() {
        }
    }

    public static final class integer {
        private integer() {
        }
    }

    public static final class color {
        private color() {
        }

        public static final int brand_color = 2131099714;
        public static final int brand_color_dark = 2131099715;
    }
}
