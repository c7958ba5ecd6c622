package uk.co.elnero.android.feature_inapp_shop;

public final class R {

    public static final class color {
        public static final int form_label_color = 0x7f06012a;
        public static final int header_text_color = 0x7f060132;
        public static final int loginErrorColor = 0x7f06018e;
        public static final int windowBackground = 0x7f060390;
    }

    public static final class drawable {
        public static final int device_100_px_placeholder = 0x7f08019b;
        public static final int icon_chat_info_screen = 0x7f080247;
        public static final int icon_hex_success = 0x7f08024c;
        public static final int icon_hex_warning = 0x7f08024d;
        public static final int icon_timesx = 0x7f080256;
        public static final int stp_card_amex = 0x7f0803df;
        public static final int stp_card_discover = 0x7f0803e2;
        public static final int stp_card_jcb = 0x7f0803e3;
        public static final int stp_card_mastercard = 0x7f0803e4;
        public static final int stp_card_unionpay_en = 0x7f0803e5;
        public static final int stp_card_unknown = 0x7f0803e6;
        public static final int stp_card_visa = 0x7f0803e7;
    }

    public static final class id {
        public static final int action_basketFragmentDestination_to_shoppingForSecondHomeInfo = 0x7f0a004b;
        public static final int action_cardDetailsFragmentDestination_to_paymentStatusFragment = 0x7f0a0051;
        public static final int action_chat = 0x7f0a0052;
        public static final int action_global_basketFragmentDestination = 0x7f0a0066;
        public static final int action_global_shopDevicesFragmentDestination = 0x7f0a0067;
        public static final int action_orderHistoryFragment_to_pastOrderDetailsFragment = 0x7f0a007f;
        public static final int action_pastOrderDetailsFragment_to_productDetailsFragmentDestination = 0x7f0a0080;
        public static final int action_paymentFragment_to_cardDetailsFragmentDestination = 0x7f0a0081;
        public static final int action_productDetailsFragmentDestination_to_techSpecsFragment = 0x7f0a0082;
        public static final int action_shippingAddressEditFragment_to_summaryFragment = 0x7f0a0098;
        public static final int action_shopDevicesFragmentDestination_to_shoppingForSecondHomeInfo = 0x7f0a0099;
        public static final int action_shopDevicesFragment_to_productDetailsFragment = 0x7f0a009a;
        public static final int action_shoppingForSecondHomeInfo_to_shippingAddressEditFragment = 0x7f0a009b;
        public static final int action_summaryFragment_to_paymentFragment = 0x7f0a009f;
        public static final int action_summaryFragment_to_shippingAddressEditFragment = 0x7f0a00a0;
        public static final int address_first_line = 0x7f0a00c8;
        public static final int address_input = 0x7f0a00cb;
        public static final int address_label = 0x7f0a00cc;
        public static final int address_second_line = 0x7f0a00cd;
        public static final int address_section = 0x7f0a00d0;
        public static final int basketItemsRecyclerView = 0x7f0a0156;
        public static final int basket_container = 0x7f0a0158;
        public static final int bottom_navigation = 0x7f0a0176;
        public static final int bottom_section = 0x7f0a0179;
        public static final int bottom_section_divider = 0x7f0a017a;
        public static final int button_nav_section = 0x7f0a01f5;
        public static final int card = 0x7f0a0345;
        public static final int card_cvc = 0x7f0a0348;
        public static final int card_exp = 0x7f0a0349;
        public static final int card_expiry_date = 0x7f0a034a;
        public static final int card_info = 0x7f0a034b;
        public static final int card_input = 0x7f0a034c;
        public static final int card_iv = 0x7f0a034e;
        public static final int card_number = 0x7f0a0352;
        public static final int cards_rv = 0x7f0a0355;
        public static final int chevron = 0x7f0a036c;
        public static final int city_input = 0x7f0a037b;
        public static final int city_label = 0x7f0a037c;
        public static final int content_section = 0x7f0a03bd;
        public static final int continue_shopping_button = 0x7f0a03be;
        public static final int costs_section = 0x7f0a03cb;
        public static final int customer_data = 0x7f0a03e0;
        public static final int customer_name = 0x7f0a03e1;
        public static final int customer_tel = 0x7f0a03e2;
        public static final int description = 0x7f0a040a;
        public static final int device_image = 0x7f0a043d;
        public static final int device_info = 0x7f0a043e;
        public static final int device_name = 0x7f0a0443;
        public static final int divider = 0x7f0a0465;
        public static final int first_header = 0x7f0a0514;
        public static final int first_section = 0x7f0a0518;
        public static final int first_section_first_paragraph = 0x7f0a0519;
        public static final int first_section_header = 0x7f0a051a;
        public static final int first_section_second_paragraph = 0x7f0a051b;
        public static final int form_container = 0x7f0a053e;
        public static final int header = 0x7f0a0567;
        public static final int image = 0x7f0a05c6;
        public static final int infoButton = 0x7f0a05e7;
        public static final int infoText = 0x7f0a05e9;
        public static final int itemIv = 0x7f0a0683;
        public static final int itemName = 0x7f0a0684;
        public static final int item_counter = 0x7f0a0695;
        public static final int item_description = 0x7f0a0696;
        public static final int item_image = 0x7f0a0697;
        public static final int item_indicator = 0x7f0a0698;
        public static final int item_info_section = 0x7f0a0699;
        public static final int itemsRecyclerView = 0x7f0a069e;
        public static final int items_quantity = 0x7f0a069f;
        public static final int items_recyclerview = 0x7f0a06a0;
        public static final int items_rv = 0x7f0a06a1;
        public static final int iv_basket = 0x7f0a06b1;
        public static final int iv_card = 0x7f0a06b4;
        public static final int name_input = 0x7f0a0849;
        public static final int name_label = 0x7f0a084a;
        public static final int nav_host_fragment = 0x7f0a084f;
        public static final int nav_shadow = 0x7f0a0851;
        public static final int orderHistoryFragment = 0x7f0a088a;
        public static final int order_date = 0x7f0a088b;
        public static final int order_id = 0x7f0a088c;
        public static final int order_info_section = 0x7f0a088d;
        public static final int page_rv = 0x7f0a0894;
        public static final int pay_now = 0x7f0a08a5;
        public static final int phone_input = 0x7f0a08c2;
        public static final int phone_label = 0x7f0a08c3;
        public static final int price = 0x7f0a08e3;
        public static final int progressBar = 0x7f0a08eb;
        public static final int progress_bar = 0x7f0a08ec;
        public static final int recycler_view = 0x7f0a0902;
        public static final int result_description = 0x7f0a0913;
        public static final int result_icon = 0x7f0a0914;
        public static final int result_title = 0x7f0a0917;
        public static final int right_view = 0x7f0a0926;
        public static final int save_button_section = 0x7f0a094c;
        public static final int scroll_view = 0x7f0a095f;
        public static final int second_header = 0x7f0a0971;
        public static final int shipping_price = 0x7f0a09cf;
        public static final int shopDevicesFragmentDestination = 0x7f0a09d1;
        public static final int shoppingForSecondHomeInfo = 0x7f0a09d6;
        public static final int shopping_address_header = 0x7f0a09d7;
        public static final int snooze_text = 0x7f0a0a03;
        public static final int state_input = 0x7f0a0a25;
        public static final int state_label = 0x7f0a0a26;
        public static final int subscription_foreground_layout = 0x7f0a0a48;
        public static final int subtitle = 0x7f0a0a50;
        public static final int subtotal_price = 0x7f0a0a53;
        public static final int swipe_layout = 0x7f0a0a5e;
        public static final int title = 0x7f0a0abf;
        public static final int top_bar = 0x7f0a0adf;
        public static final int top_bar_text = 0x7f0a0ae1;
        public static final int top_layout = 0x7f0a0ae5;
        public static final int top_section = 0x7f0a0ae7;
        public static final int total_price = 0x7f0a0aea;
        public static final int tv_title = 0x7f0a0b50;
        public static final int userAccountDestination = 0x7f0a0b68;
        public static final int zipcode_input = 0x7f0a0bb7;
        public static final int zipcode_label = 0x7f0a0bb8;
    }

    public static final class layout {
        public static final int basket_item = 0x7f0d006c;
        public static final int card_item = 0x7f0d0092;
        public static final int device_group_item = 0x7f0d00b5;
        public static final int dialog_basket_error = 0x7f0d00bb;
        public static final int fragment_basket = 0x7f0d00ce;
        public static final int fragment_card_details = 0x7f0d00e6;
        public static final int fragment_order_history = 0x7f0d010d;
        public static final int fragment_past_order_details = 0x7f0d010e;
        public static final int fragment_payment = 0x7f0d010f;
        public static final int fragment_payment_status = 0x7f0d0110;
        public static final int fragment_product_details = 0x7f0d0114;
        public static final int fragment_shipping_address_edit = 0x7f0d012d;
        public static final int fragment_shop_devices = 0x7f0d012e;
        public static final int fragment_shopping_for_second_home_info = 0x7f0d012f;
        public static final int fragment_summary = 0x7f0d013a;
        public static final int fragment_tech_specs = 0x7f0d013b;
        public static final int inapp_shop_activity = 0x7f0d0145;
        public static final int item_address_section = 0x7f0d01b1;
        public static final int item_header = 0x7f0d01c3;
        public static final int item_payment_summary = 0x7f0d01c6;
        public static final int item_subscription_ad = 0x7f0d01d0;
        public static final int layout_basket_button = 0x7f0d01d3;
        public static final int layout_device_info = 0x7f0d01d7;
        public static final int order_history_header_item = 0x7f0d0251;
        public static final int order_history_order_item = 0x7f0d0252;
        public static final int shop_device_item = 0x7f0d0286;
    }

    public static final class menu {
        public static final int menu_help = 0x7f0e0007;
    }

    public static final class navigation {
        public static final int nav_graph = 0x7f100005;
    }

    public static final class string {
        public static final int e_commerce_basket_items_conuter_info = 0x7f1302da;
        public static final int e_commerce_basket_removal_dialog_negative_button = 0x7f1302dc;
        public static final int e_commerce_basket_removal_dialog_positive_button = 0x7f1302dd;
        public static final int e_commerce_basket_removal_dialog_title = 0x7f1302de;
        public static final int e_commerce_device_details_more_info = 0x7f1302ed;
        public static final int e_commerce_info_second_home_first_section_first_paragraph = 0x7f1302f4;
        public static final int e_commerce_info_second_home_first_section_second_paragraph = 0x7f1302f6;
        public static final int e_commerce_only_price_pattern = 0x7f1302fb;
        public static final int e_commerce_order_history_default_date_label = 0x7f1302fe;
        public static final int e_commerce_order_history_items_quantity = 0x7f1302ff;
        public static final int e_commerce_order_history_order_id = 0x7f130300;
        public static final int e_commerce_payment_card_number = 0x7f130305;
        public static final int e_commerce_payment_status_error_description = 0x7f130306;
        public static final int e_commerce_payment_status_error_label = 0x7f130307;
        public static final int e_commerce_payment_status_error_title = 0x7f130308;
        public static final int e_commerce_payment_status_order_summary = 0x7f130309;
        public static final int e_commerce_payment_status_success_description = 0x7f13030a;
        public static final int e_commerce_payment_status_success_label = 0x7f13030b;
        public static final int e_commerce_payment_status_success_title = 0x7f13030c;
        public static final int e_commerce_price_pattern = 0x7f13030d;
        public static final int e_commerce_shipping_address = 0x7f13030f;
        public static final int e_commerce_shipping_address_edit = 0x7f130313;
        public static final int e_commerce_shop_battery_label = 0x7f13031e;
        public static final int e_commerce_shop_devices_normal_devices_label = 0x7f13031f;
        public static final int e_commerce_shop_devices_normal_devices_subtitle = 0x7f130320;
        public static final int e_commerce_shop_devices_packages_label = 0x7f130321;
        public static final int e_commerce_shopping_for_second_home_info_link = 0x7f130322;
        public static final int e_commerce_stripe_unknown_error = 0x7f130323;
        public static final int e_commerce_summary_item_name_pattern = 0x7f130324;
    }

    public static final class style {
        public static final int RemovalConfirmationDialogStyle = 0x7f1401e4;
    }
}
