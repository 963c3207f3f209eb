package androidx.cardview;

public final class R
{

    private R()
    {
    }

    public static final class attr
    {

        public static int cardBackgroundColor = 0x7f030097;
        public static int cardCornerRadius = 0x7f030098;
        public static int cardElevation = 0x7f030099;
        public static int cardMaxElevation = 0x7f03009b;
        public static int cardPreventCornerOverlap = 0x7f03009c;
        public static int cardUseCompatPadding = 0x7f03009d;
        public static int cardViewStyle = 0x7f03009e;
        public static int contentPadding = 0x7f03012d;
        public static int contentPaddingBottom = 0x7f03012e;
        public static int contentPaddingLeft = 0x7f030130;
        public static int contentPaddingRight = 0x7f030131;
        public static int contentPaddingTop = 0x7f030133;

        private attr()
        {
        }
    }

    public static final class color
    {

        public static int cardview_dark_background = 0x7f050031;
        public static int cardview_light_background = 0x7f050032;
        public static int cardview_shadow_end_color = 0x7f050033;
        public static int cardview_shadow_start_color = 0x7f050034;

        private color()
        {
        }
    }

    public static final class dimen
    {

        public static int cardview_compat_inset_shadow = 0x7f060057;
        public static int cardview_default_elevation = 0x7f060058;
        public static int cardview_default_radius = 0x7f060059;

        private dimen()
        {
        }
    }

    public static final class style
    {

        public static int Base_CardView = 0x7f130014;
        public static int CardView = 0x7f130123;
        public static int CardView_Dark = 0x7f130124;
        public static int CardView_Light = 0x7f130125;

        private style()
        {
        }
    }

    public static final class styleable
    {

        public static int CardView[] = {
            0x101013f, 0x1010140, 0x7f030097, 0x7f030098, 0x7f030099, 0x7f03009b, 0x7f03009c, 0x7f03009d, 0x7f03012d, 0x7f03012e, 
            0x7f030130, 0x7f030131, 0x7f030133
        };
        public static int CardView_android_minHeight = 1;
        public static int CardView_android_minWidth = 0;
        public static int CardView_cardBackgroundColor = 2;
        public static int CardView_cardCornerRadius = 3;
        public static int CardView_cardElevation = 4;
        public static int CardView_cardMaxElevation = 5;
        public static int CardView_cardPreventCornerOverlap = 6;
        public static int CardView_cardUseCompatPadding = 7;
        public static int CardView_contentPadding = 8;
        public static int CardView_contentPaddingBottom = 9;
        public static int CardView_contentPaddingLeft = 10;
        public static int CardView_contentPaddingRight = 11;
        public static int CardView_contentPaddingTop = 12;

        private styleable()
        {
        }
    }

}
