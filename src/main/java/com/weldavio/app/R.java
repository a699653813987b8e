package com.weldavio.app;

public final class R {
    private R() {}

    public static final class array {
        public static int com_google_android_gms_fonts_certs = 2130903040;
        public static int com_google_android_gms_fonts_certs_dev = 2130903041;
        public static int com_google_android_gms_fonts_certs_prod = 2130903042;

        private array() {}
    }

    public static final class color {
        public static int black = 2131099681;
        public static int dark_green = 2131099696;
        public static int dark_orange = 2131099697;
        public static int gray_100 = 2131099744;
        public static int gray_200 = 2131099745;
        public static int gray_300 = 2131099746;
        public static int gray_400 = 2131099747;
        public static int gray_50 = 2131099748;
        public static int gray_500 = 2131099749;
        public static int gray_600 = 2131099750;
        public static int gray_700 = 2131099751;
        public static int gray_800 = 2131099752;
        public static int gray_900 = 2131099753;
        public static int ivory = 2131099756;
        public static int light_green = 2131099757;
        public static int light_orange = 2131099758;
        public static int primary_green = 2131100414;
        public static int primary_orange = 2131100417;
        public static int white = 2131100436;

        private color() {}
    }

    public static final class drawable {
        public static int bg_alert_error = 2131230841;
        public static int bg_auth_gradient = 2131230842;
        public static int bg_badge_orange = 2131230843;
        public static int bg_banner_dot_active = 2131230844;
        public static int bg_banner_dot_inactive = 2131230845;
        public static int bg_banner_slide_emerald = 2131230846;
        public static int bg_banner_slide_green = 2131230847;
        public static int bg_banner_slide_orange = 2131230848;
        public static int bg_button_outline_green = 2131230849;
        public static int bg_button_solid_green = 2131230850;
        public static int bg_card = 2131230851;
        public static int bg_cover_overlay_brand = 2131230852;
        public static int bg_header_gradient = 2131230853;
        public static int bg_home_banner = 2131230854;
        public static int bg_input_field = 2131230855;
        public static int bg_promo_banner = 2131230856;
        public static int bg_search_button = 2131230857;
        public static int bg_search_input = 2131230858;
        public static int bg_top_bar_gradient = 2131230859;
        public static int dailyfood_logo = 2131230868;
        public static int ic_banner_food = 2131230875;
        public static int ic_star_orange = 2131230893;

        private drawable() {}
    }

    public static final class font {
        public static int inter = 2131296256;

        private font() {}
    }

    public static final class id {
        public static int action_homeFragment_to_loginFragment = 2131361853;
        public static int action_homeFragment_to_registerFragment = 2131361854;
        public static int action_homeFragment_to_vendorDetailFragment = 2131361855;
        public static int action_loginFragment_to_registerFragment = 2131361857;
        public static int action_registerFragment_to_loginFragment = 2131361863;
        public static int action_vendorDetailFragment_to_checkoutFragment = 2131361865;
        public static int addToCartButton = 2131361869;
        public static int addressError = 2131361870;
        public static int addressInput = 2131361871;
        public static int areaChips = 2131361883;
        public static int areaSpinner = 2131361884;
        public static int backButton = 2131361891;
        public static int bannerContainer = 2131361892;
        public static int bannerCta = 2131361893;
        public static int bannerImage = 2131361894;
        public static int bannerIndicators = 2131361895;
        public static int bannerSlider = 2131361896;
        public static int bannerSubtitle = 2131361897;
        public static int bannerTitle = 2131361898;
        public static int captchaError = 2131361914;
        public static int captchaImage = 2131361915;
        public static int captchaInput = 2131361916;
        public static int cartEmpty = 2131361918;
        public static int cartItemName = 2131361919;
        public static int cartItemPrice = 2131361920;
        public static int cartItemQty = 2131361921;
        public static int cartItemRemove = 2131361922;
        public static int cartRecycler = 2131361923;
        public static int cartSection = 2131361924;
        public static int cartSubtotal = 2131361925;
        public static int checkoutButton = 2131361936;
        public static int checkoutError = 2131361937;
        public static int checkoutFragment = 2131361938;
        public static int checkoutLoading = 2131361939;
        public static int chipAll = 2131361940;
        public static int emailError = 2131362003;
        public static int emailInput = 2131362004;
        public static int homeFragment = 2131362043;
        public static int loginButton = 2131362074;
        public static int loginError = 2131362075;
        public static int loginFragment = 2131362076;
        public static int loginLink = 2131362077;
        public static int loginLoading = 2131362078;
        public static int logo = 2131362079;
        public static int menuBadge = 2131362107;
        public static int menuDescription = 2131362108;
        public static int menuError = 2131362109;
        public static int menuImage = 2131362110;
        public static int menuLoading = 2131362111;
        public static int menuName = 2131362112;
        public static int menuPrice = 2131362113;
        public static int menuRecycler = 2131362114;
        public static int nameError = 2131362149;
        public static int nameInput = 2131362150;
        public static int nav_graph = 2131362152;
        public static int nav_host_fragment = 2131362153;
        public static int notesInput = 2131362170;
        public static int passwordConfirmError = 2131362200;
        public static int passwordConfirmInput = 2131362201;
        public static int passwordError = 2131362202;
        public static int passwordInput = 2131362203;
        public static int paymentCod = 2131362207;
        public static int paymentError = 2131362208;
        public static int paymentGroup = 2131362209;
        public static int paymentWallet = 2131362210;
        public static int phoneError = 2131362213;
        public static int phoneInput = 2131362214;
        public static int promoTitle = 2131362222;
        public static int registerButton = 2131362226;
        public static int registerError = 2131362227;
        public static int registerFragment = 2131362228;
        public static int registerLink = 2131362229;
        public static int registerLoading = 2131362230;
        public static int searchButton = 2131362250;
        public static int searchInput = 2131362251;
        public static int topBar = 2131362341;
        public static int topPromoAction = 2131362343;
        public static int topPromoBanner = 2131362344;
        public static int topSection = 2131362345;
        public static int vendorBadge = 2131362360;
        public static int vendorCover = 2131362361;
        public static int vendorDelivery = 2131362362;
        public static int vendorDescription = 2131362363;
        public static int vendorDetailFragment = 2131362364;
        public static int vendorError = 2131362365;
        public static int vendorLoading = 2131362366;
        public static int vendorMeta = 2131362367;
        public static int vendorMinOrder = 2131362368;
        public static int vendorName = 2131362369;
        public static int vendorRating = 2131362370;
        public static int vendorRecycler = 2131362371;
        public static int vendorTitle = 2131362372;
        public static int vendorsSubtitle = 2131362373;
        public static int vendorsTitle = 2131362374;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int fragment_checkout = 2131558445;
        public static int fragment_home = 2131558446;
        public static int fragment_login = 2131558447;
        public static int fragment_register = 2131558448;
        public static int fragment_vendor_detail = 2131558449;
        public static int item_banner_slide = 2131558452;
        public static int item_cart = 2131558453;
        public static int item_menu = 2131558454;
        public static int item_vendor = 2131558455;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {}
    }

    public static final class navigation {
        public static int nav_graph = 2131755008;

        private navigation() {}
    }

    public static final class string {
        public static int app_name = 2131886108;

        private string() {}
    }

    public static final class style {
        public static int Theme_DailyFood = 2131952161;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;

        private xml() {}
    }
}
