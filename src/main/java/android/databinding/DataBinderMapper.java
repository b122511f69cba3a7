/*
 * Builds a new binding object for an inflated view from its layout resource id, and turns a root
 * view's tag string back into that layout id. The lookups chain: the tag "layout/about_us_0" goes
 * through getLayoutId to R.layout.about_us, and that id passed with the view to getDataBinder
 * yields a new AboutUsBinding. Both are fixed switch tables over the same layouts. A tag miss
 * returns 0, which matches no case of the binder table, so it ends as null there too. The array
 * overload and the BR-name lookup return null for any input, and no method keeps state between
 * calls.
 */
package android.databinding;

import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.*;

/**
 * The mapper the data binding compiler would write for this app, loaded by DataBindingUtil: it
 * gives each binding layout's id its binding class, and each root tag ("layout/<name>_0") its
 * layout id. The layouts carry no merge roots, and the app's BR ids have no names.
 */
class DataBinderMapper {
    /**
     * A static final int set from a literal is a constant variable, so the value is copied into
     * any class that reads it when that class is compiled; after changing it here, readers in
     * other classes keep the old number until they are rebuilt as well.
     */
    final static int TARGET_MIN_SDK = 19;

    /**
     * Takes no arguments and sets no fields, so one instance can answer any number of lookups;
     * every result depends only on the arguments of the call and on the R.layout constants.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding class by a switch on layoutId alone, then calls that class's two-argument
     * constructor with the component and the view exactly as received; this method neither reads
     * nor checks either argument itself. Each matched call runs new, so two views inflated from
     * the same layout get two separate binding objects and nothing is cached or reused. The return
     * type is the common ViewDataBinding, so a caller that needs layout-specific fields must cast
     * to the class named in the matching case below.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels in an int switch must be compile-time constants, so this table compiles only
        // while the R.layout fields are static final ints, as they are in an application module's
        // R class. The same rule forbids two labels with one value, which means every layout id
        // listed below is distinct.
        switch (layoutId) {
            // The class for a layout comes only from this table, not from the layout's file name:
            // act_detail builds ReplyToolbarBinding, while act_detail2 on the next case builds
            // ActDetailBinding, so to find which class a layout uses, look up its case rather than
            // inferring it from the name.
            case R.layout.act_detail:
                // Each case ends in a return, and that is what stops control from falling through
                // into the next constructor; a case added without a return would build the
                // following case's class for the wrong view.
                return new ReplyToolbarBinding(bindingComponent, view);
            case R.layout.act_detail2:
                return new ActDetailBinding(bindingComponent, view);
            // The number suffixes cross over here: act_detail_header builds ActivityDetailBinding2
            // and act_detail_header2 builds ActivityDetailBinding, so pairing layouts and classes
            // by suffix would connect the wrong ones.
            case R.layout.act_detail_header:
                return new ActivityDetailBinding2(bindingComponent, view);
            case R.layout.act_detail_header2:
                return new ActivityDetailBinding(bindingComponent, view);
            // The act_join, act_joiner_history_item and act_joiner_list_item layouts each have
            // their own case and their own class; sharing a name prefix gives them no shared
            // entry.
            case R.layout.act_join:
                return new JoinerFormBinding(bindingComponent, view);
            case R.layout.act_joiner_history_item:
                return new ActivityJoinerItemBinding(bindingComponent, view);
            case R.layout.act_joiner_list_item:
                return new ActivityJoinerBinding(bindingComponent, view);
            // act_list_item builds ActivityItemBinding3, while home_floor_act_list_item further
            // down builds ActivityItemBinding, so these two item layouts use distinct classes
            // despite the similar class names.
            case R.layout.act_list_item:
                return new ActivityItemBinding3(bindingComponent, view);
            case R.layout.activity_bottombar_main:
                return new HomeTabsBinding(bindingComponent, view);
            case R.layout.activity_confirm_order:
                return new OrderConfirmBinding(bindingComponent, view);
            case R.layout.activity_order_detail:
                return new ResourceOrderDetailBinding(bindingComponent, view);
            // Worked trace: getLayoutId("layout/about_us_0") returns R.layout.about_us, and
            // calling this method with that id and the same root view lands on this case, which
            // returns a new AboutUsBinding wrapping that view.
            case R.layout.about_us:
                return new AboutUsBinding(bindingComponent, view);
            case R.layout.address_edit:
                return new AddressEditBinding(bindingComponent, view);
            // address_picker and address_picker_area_list_item are separate ids with separate
            // classes, AddressListBinding and AreaItemBinding; one layout name being a prefix of
            // the other has no effect on which case is taken, because only the int value is
            // compared.
            case R.layout.address_picker:
                return new AddressListBinding(bindingComponent, view);
            case R.layout.address_picker_area_list_item:
                return new AreaItemBinding(bindingComponent, view);
            case R.layout.all_function_act:
                return new FunctionListBinding(bindingComponent, view);
            // app_upgrade builds UpdateDialogBinding; as with the other cases, whatever view is
            // passed in is handed to that constructor without a check that it really came from
            // this layout.
            case R.layout.app_upgrade:
                return new UpdateDialogBinding(bindingComponent, view);
            case R.layout.appeal_detail_activity:
                return new ResourcesAppealDetailBinding(bindingComponent, view);
            case R.layout.appeal_list_item:
                return new ResourcesAppealItemBinding(bindingComponent, view);
            case R.layout.appeal_publish_activity:
                return new ResourceBookBinding(bindingComponent, view);
            // The base_* layouts from here down to base_v5_tab_activity map to list, recycler and
            // tab classes. Each call with one of these ids still builds its own instance, so
            // screens that inflate the same base layout never share a binding object through this
            // method.
            case R.layout.base_list_activity:
                return new ListActivityBinding(bindingComponent, view);
            case R.layout.base_list_fragment:
                return new ListFragmentBinding(bindingComponent, view);
            // base_recycler_view_activity, base_recycler_view_fragment and
            // base_recycler_view_header_activity each map to a different class
            // (RecyclerActivityBinding, RecyclerLayoutBinding, RecyclerRefreshBinding), so
            // swapping one of these layouts for another also changes the type a caller has to cast
            // to.
            case R.layout.base_recycler_view_activity:
                return new RecyclerActivityBinding(bindingComponent, view);
            case R.layout.base_recycler_view_fragment:
                return new RecyclerLayoutBinding(bindingComponent, view);
            case R.layout.base_recycler_view_header_activity:
                return new RecyclerRefreshBinding(bindingComponent, view);
            // base_tab_activity builds TabsPagerBinding and base_v5_tab_activity builds
            // TabsPagerShowBinding; these are two distinct classes, and a caller casting the
            // result must use the one matching the id it passed.
            case R.layout.base_tab_activity:
                return new TabsPagerBinding(bindingComponent, view);
            case R.layout.base_v5_tab_activity:
                return new TabsPagerShowBinding(bindingComponent, view);
            // bill_all_activity builds BillDetailBinding, while bill_detail_fragment below builds
            // BillDetailBinding2; bill_detail_activity in between builds PayMessageBinding, so the
            // bill_* layouts have to be matched case by case.
            case R.layout.bill_all_activity:
                return new BillDetailBinding(bindingComponent, view);
            case R.layout.bill_all_detail_activity:
                return new MoneyDetailBinding(bindingComponent, view);
            case R.layout.bill_chart_activity:
                return new ChartRecyclerBinding(bindingComponent, view);
            case R.layout.bill_detail_activity:
                return new PayMessageBinding(bindingComponent, view);
            case R.layout.bill_detail_fragment:
                return new BillDetailBinding2(bindingComponent, view);
            // The two bill_list_item layouts that end in v4 use their own classes, BillFeeBinding
            // and BillStatusItemBinding, apart from the plain bill_list_item built here as
            // BillDetailInfoBinding.
            case R.layout.bill_list_item:
                return new BillDetailInfoBinding(bindingComponent, view);
            case R.layout.bill_list_item_header_v4:
                return new BillFeeBinding(bindingComponent, view);
            case R.layout.bill_list_item_v4:
                return new BillStatusItemBinding(bindingComponent, view);
            // bill_show_by_type_dialog builds BillDetailInfoBinding2, a class distinct from the
            // BillDetailInfoBinding built for bill_list_item just above.
            case R.layout.bill_show_by_type_dialog:
                return new BillDetailInfoBinding2(bindingComponent, view);
            case R.layout.bill_type_fee_grid_item:
                // This case and a few others construct a class whose name ends in Impl; the switch
                // treats them like any other case, and the object comes back typed as
                // ViewDataBinding in the same way.
                return new BillDetailItemBindingImpl(bindingComponent, view);
            case R.layout.bus_flight_list_item:
                return new BusFlightItemBinding(bindingComponent, view);
            // bus_line_header builds BannerBinding, a class name unrelated to the bus layout name;
            // the mapping is fixed here, and changing the class a layout uses means editing this
            // case.
            case R.layout.bus_line_header:
                return new BannerBinding(bindingComponent, view);
            case R.layout.bus_line_list_item:
                return new BusLineCardBinding(bindingComponent, view);
            case R.layout.bus_line_pre_open:
                return new BusLineDetailBinding(bindingComponent, view);
            case R.layout.bus_line_site_list_item:
                return new BusSiteItemBinding(bindingComponent, view);
            case R.layout.bus_line_suggest:
                return new SuggestBinding(bindingComponent, view);
            // bus_main builds OrderTabsBinding and bus_main_fragment builds OrderListBinding;
            // point_mall_my_order_main further down builds the separate OrderListBinding2, so the
            // two order-list screens do not share a class.
            case R.layout.bus_main:
                return new OrderTabsBinding(bindingComponent, view);
            case R.layout.bus_main_fragment:
                return new OrderListBinding(bindingComponent, view);
            case R.layout.bus_my_ticket_list_item_2:
                return new BusTicketBinding(bindingComponent, view);
            case R.layout.bus_order_main:
                return new BusBookingBinding(bindingComponent, view);
            // bus_pay_type_choose_view builds PayChannelBinding, while order_pay_type_choose_view
            // and point_mall_pay_choose_view below build PayMethodDialogBinding and
            // PointMallPayBinding, so each pay chooser layout has its own class.
            case R.layout.bus_pay_type_choose_view:
                return new PayChannelBinding(bindingComponent, view);
            // bus_show_ticket_qr builds TicketIndexBinding and its _4_member variant builds
            // TicketQrBinding; the id alone decides between them.
            case R.layout.bus_show_ticket_qr:
                return new TicketIndexBinding(bindingComponent, view);
            case R.layout.bus_show_ticket_qr_4_member:
                return new TicketQrBinding(bindingComponent, view);
            case R.layout.bus_suggest:
                return new ScheduleEditBinding(bindingComponent, view);
            case R.layout.bus_ticket_check_result:
                return new ApplyResultBinding(bindingComponent, view);
            // bus_ticket_detail builds TicketListBinding and its list item builds
            // TicketItemBinding, so the detail screen and its rows are bound by separate objects,
            // one per inflated view.
            case R.layout.bus_ticket_detail:
                return new TicketListBinding(bindingComponent, view);
            case R.layout.bus_ticket_detail_list_item:
                return new TicketItemBinding(bindingComponent, view);
            case R.layout.business_res_activity:
                return new ResListBinding(bindingComponent, view);
            case R.layout.business_res_detail_activity:
                return new EnterpriseResourceDetailBinding(bindingComponent, view);
            case R.layout.business_res_list_item:
                return new EnterpriseResourceItemBinding(bindingComponent, view);
            case R.layout.complaint_list_item:
                return new ComplaintItemBinding(bindingComponent, view);
            // complaint_main builds ActivityTabsBinding, and complaint_publish builds
            // SuggestFormBinding; like the rest of the table, the classes come from this mapping
            // and not from the layout names.
            case R.layout.complaint_main:
                return new ActivityTabsBinding(bindingComponent, view);
            case R.layout.complaint_publish:
                return new SuggestFormBinding(bindingComponent, view);
            case R.layout.door_dev_list_item:
                return new DeviceItemBinding(bindingComponent, view);
            case R.layout.door_main_activity:
                return new DoorListBinding(bindingComponent, view);
            case R.layout.expert_ask_item:
                return new ExpertAnswerItemBinding(bindingComponent, view);
            // expert_detail builds ExpertDetailBinding while expert_detail_withfragment builds
            // AskBottomBarBinding, so the two expert detail layouts return objects of unrelated
            // types.
            case R.layout.expert_detail:
                return new ExpertDetailBinding(bindingComponent, view);
            case R.layout.expert_detail_withfragment:
                return new AskBottomBarBinding(bindingComponent, view);
            case R.layout.expert_list_item:
                return new ExpertListItemBinding(bindingComponent, view);
            case R.layout.expert_publish:
                return new AskInputBinding(bindingComponent, view);
            case R.layout.find_article_list_item:
                return new BannerArticleBinding(bindingComponent, view);
            // form_main builds TabPagerBinding; other tab layouts use TabsPagerBinding,
            // TabbedPagerBinding, TabViewPagerBinding and TabsViewPagerBinding, five distinct
            // classes that differ only slightly in spelling, so a cast must use the exact class
            // from the matching case.
            case R.layout.form_main:
                return new TabPagerBinding(bindingComponent, view);
            case R.layout.gallery_take_file_item:
                return new GalleryItemBinding(bindingComponent, view);
            case R.layout.guide_list_item:
                return new ServiceGuideBinding(bindingComponent, view);
            // The home_floor_* layouts from here through home_floor_yft_view each get their own
            // class; home_floor_grid_item builds BannerItemBinding3 and
            // home_floor_horizon_scroll_view_item builds BannerImageBinding, so similar class
            // names here do not mean a shared layout.
            case R.layout.home_floor_act_list_item:
                return new ActivityItemBinding(bindingComponent, view);
            case R.layout.home_floor_banner_view:
                return new BannerToolbarBinding(bindingComponent, view);
            case R.layout.home_floor_function_grid_view:
                return new GridBinding(bindingComponent, view);
            case R.layout.home_floor_grid_item:
                return new BannerItemBinding3(bindingComponent, view);
            case R.layout.home_floor_horizon_scroll_view:
                return new FloorListBinding(bindingComponent, view);
            case R.layout.home_floor_horizon_scroll_view_item:
                return new BannerImageBinding(bindingComponent, view);
            case R.layout.home_floor_hot_info_view:
                return new HomeNoticeBinding(bindingComponent, view);
            case R.layout.home_floor_image_list_view_item:
                return new FloorImageBinding(bindingComponent, view);
            case R.layout.home_floor_integral_view:
                return new IntegralBinding(bindingComponent, view);
            case R.layout.home_floor_list_view_item:
                return new BannerPublishTimeBinding(bindingComponent, view);
            case R.layout.home_floor_property_bill_view:
                return new FloorBillStatusBinding(bindingComponent, view);
            case R.layout.home_floor_yft_view:
                return new CardBinding(bindingComponent, view);
            // home_grid_item and home_grid_item_2 build ModuleGridItemBindingImpl and
            // ModuleItemBindingImpl, two different classes, so a grid that switches between these
            // layouts gets back a different type for each.
            case R.layout.home_grid_item:
                return new ModuleGridItemBindingImpl(bindingComponent, view);
            case R.layout.home_grid_item_2:
                return new ModuleItemBindingImpl(bindingComponent, view);
            case R.layout.home_main_chart_item:
                return new HistogramBinding(bindingComponent, view);
            // HomepageBindingImpl here and HomePageBinding for point_mall_main_header differ in
            // letter case and suffix; Java treats them as unrelated identifiers, so casting one
            // result to the other's class fails at run time with a ClassCastException.
            case R.layout.home_main_v2_activity:
                return new HomepageBindingImpl(bindingComponent, view);
            case R.layout.home_news_list_item:
                return new HomeNewsItemBinding(bindingComponent, view);
            case R.layout.home_news_list_title_item:
                return new NewsImageBinding(bindingComponent, view);
            case R.layout.home_notice_list_item:
                return new NoticeItemBinding(bindingComponent, view);
            // home_page_activity builds PersonInfoBinding, while personal_home_activity further
            // down builds MainPageBinding; the home/personal names do not carry over to the
            // classes.
            case R.layout.home_page_activity:
                return new PersonInfoBinding(bindingComponent, view);
            case R.layout.home_publish_fragment:
                return new PlaceholderBinding(bindingComponent, view);
            // include_comment_layout builds ReplyBinding; service_provider_detail and topic_detail
            // further down build ReplyBinding2 and ReplyBinding3, three separate classes despite
            // the shared base name.
            case R.layout.include_comment_layout:
                return new ReplyBinding(bindingComponent, view);
            case R.layout.laf_list_item:
                return new ForumItemBinding2(bindingComponent, view);
            // laf_main builds TabbedPagerBinding and laf_publish builds TopicBinding; these ids
            // share no class with the topic_* layouts further down.
            case R.layout.laf_main:
                return new TabbedPagerBinding(bindingComponent, view);
            case R.layout.laf_publish:
                return new TopicBinding(bindingComponent, view);
            case R.layout.lock_activity:
                return new Lock9Binding(bindingComponent, view);
            case R.layout.lock_setting_activity:
                return new LockSettingBinding(bindingComponent, view);
            // login_main builds LoginTabsBindingImpl and login_main_fragment builds
            // LoginFormBindingImpl, while register_fragment further down builds LoginFormBinding2,
            // a distinct class.
            case R.layout.login_main:
                return new LoginTabsBindingImpl(bindingComponent, view);
            case R.layout.login_main_fragment:
                return new LoginFormBindingImpl(bindingComponent, view);
            // my_info_fragment builds SettingsBindingImpl; the setting_* layouts further down each
            // map to other classes, so this result cannot be cast to any of theirs.
            case R.layout.my_info_fragment:
                return new SettingsBindingImpl(bindingComponent, view);
            // news_list_item builds NewsImageLeftItemBinding and news_list_item_2 builds
            // NewsItemBinding, while home_news_list_item above builds HomeNewsItemBinding; three
            // news item layouts, three classes.
            case R.layout.news_list_item:
                return new NewsImageLeftItemBinding(bindingComponent, view);
            case R.layout.news_list_item_2:
                return new NewsItemBinding(bindingComponent, view);
            case R.layout.notification_detail_list_item:
                return new NotificationDetailBinding(bindingComponent, view);
            case R.layout.notification_list_item:
                return new NotificationItemBinding(bindingComponent, view);
            case R.layout.officehall_service_item:
                return new OfficeHallServiceItemBinding(bindingComponent, view);
            case R.layout.order_list_item:
                return new OrderItemBinding(bindingComponent, view);
            case R.layout.order_pay_type_choose_view:
                return new PayMethodDialogBinding(bindingComponent, view);
            case R.layout.pay_apply_card:
                return new MemberCardPayBinding(bindingComponent, view);
            // pay_forget_password builds CarNoVerifyBinding; the pay_* cases below likewise take
            // their classes from this table only.
            case R.layout.pay_forget_password:
                return new CarNoVerifyBinding(bindingComponent, view);
            // pay_my_card and pay_seller appear in the opposite order in getLayoutId; case order
            // in a switch has no effect on the result, so the two tables do not need to be kept in
            // the same order.
            case R.layout.pay_my_card:
                return new MemberCardBalanceBinding(bindingComponent, view);
            case R.layout.pay_seller:
                return new PayConfirmBinding(bindingComponent, view);
            case R.layout.pay_auth_card:
                return new PayAuthBinding(bindingComponent, view);
            case R.layout.pay_common_fragment:
                return new PayDialogBinding(bindingComponent, view);
            case R.layout.pay_consume_list_header:
                return new FeeChartBinding(bindingComponent, view);
            case R.layout.pay_consume_list_item:
                return new ConsumeOrderBinding(bindingComponent, view);
            case R.layout.pay_recharge:
                return new RechargeBinding(bindingComponent, view);
            case R.layout.pay_recharge_result:
                return new ApplyBinding(bindingComponent, view);
            case R.layout.pay_reward_dialog:
                return new TotalFeeBinding(bindingComponent, view);
            case R.layout.pay_scan_result:
                return new OrderDetailBinding(bindingComponent, view);
            // pay_setting_activity builds AvoidPasswordBinding and
            // pay_update_avoid_password_activity further down builds AvoidPasswordBinding2; the
            // ids keep the two apart.
            case R.layout.pay_setting_activity:
                return new AvoidPasswordBinding(bindingComponent, view);
            // pay_show_qr_card builds PayHomeBinding while user_guide_v3 near the end builds
            // PayHomeBinding2, so these two layouts come back as distinct types.
            case R.layout.pay_show_qr_card:
                return new PayHomeBinding(bindingComponent, view);
            // pay_traffic_recharge, its item layout and its result layout map to three classes,
            // and traffic_list_item further down builds yet another, FlowRechargeBinding.
            case R.layout.pay_traffic_recharge:
                return new PhoneRechargeBinding(bindingComponent, view);
            case R.layout.pay_traffic_recharge_item:
                return new TrafficItemBinding(bindingComponent, view);
            case R.layout.pay_traffic_recharge_result:
                return new PayRechargeResultBinding(bindingComponent, view);
            case R.layout.pay_update_avoid_password_activity:
                return new AvoidPasswordBinding2(bindingComponent, view);
            case R.layout.pay_update_password_activity:
                return new PayPasswordBinding(bindingComponent, view);
            case R.layout.people_grid_item:
                return new FollowItemBinding(bindingComponent, view);
            // per_all_floor builds FloorDetailBinding and per_all_floor_view builds
            // LinearLayoutBinding, so the floor screen and its floor view get separate objects.
            case R.layout.per_all_floor:
                return new FloorDetailBinding(bindingComponent, view);
            case R.layout.per_all_floor_view:
                return new LinearLayoutBinding(bindingComponent, view);
            // per_home_fragment builds PersonalHomeBinding2 and per_home_fragment_v4 builds
            // HomeQuickBinding; a caller that moves from one of these layouts to the other must
            // also change its cast.
            case R.layout.per_home_fragment:
                return new PersonalHomeBinding2(bindingComponent, view);
            case R.layout.per_home_fragment_v4:
                return new HomeQuickBinding(bindingComponent, view);
            case R.layout.per_home_no_right_user_activity:
                return new SimpleRootBinding(bindingComponent, view);
            case R.layout.per_service_main_fragment:
                return new ServiceSwitchBinding(bindingComponent, view);
            // TopicTypeBinding is built here for per_topic_header and again for topic_v4_all_type
            // further down, so one class receives views from two different layout ids; a change to
            // either layout's views affects objects of the same class.
            case R.layout.per_topic_header:
                return new TopicTypeBinding(bindingComponent, view);
            case R.layout.per_topic_list_by_type:
                return new TopicListBinding(bindingComponent, view);
            case R.layout.per_topic_list_item:
                return new TopicListItemBinding(bindingComponent, view);
            case R.layout.per_topic_main:
                return new ToolbarFragmentBinding(bindingComponent, view);
            // per_topic_main_list builds TopicListBinding2 and per_topic_list_by_type above builds
            // TopicListBinding, two separate classes for two list layouts.
            case R.layout.per_topic_main_list:
                return new TopicListBinding2(bindingComponent, view);
            case R.layout.per_topic_tab_item:
                return new TopicTabsBinding(bindingComponent, view);
            case R.layout.per_topic_type_list_item:
                return new SquareTypeGridItemBinding(bindingComponent, view);
            case R.layout.personal_home_activity:
                return new MainPageBinding(bindingComponent, view);
            case R.layout.point_mall_goods_detail:
                return new GoodsDetailBinding(bindingComponent, view);
            case R.layout.point_mall_goods_list_item:
                return new GoodsItemBinding(bindingComponent, view);
            case R.layout.point_mall_main:
                return new PointListBinding(bindingComponent, view);
            // point_mall_main_header builds HomePageBinding; note its spelling against
            // HomepageBindingImpl for home_main_v2_activity above.
            case R.layout.point_mall_main_header:
                return new HomePageBinding(bindingComponent, view);
            case R.layout.point_mall_my_order_main:
                return new OrderListBinding2(bindingComponent, view);
            case R.layout.point_mall_order_detail:
                return new PointMallOrderDetailBinding(bindingComponent, view);
            case R.layout.point_mall_order_list_item:
                return new PointMallOrderItemBinding(bindingComponent, view);
            case R.layout.point_mall_pay_choose_view:
                return new PointMallPayBinding(bindingComponent, view);
            case R.layout.point_mall_record_list_item:
                return new PointRecordItemBinding(bindingComponent, view);
            case R.layout.progress_detail_activity:
                return new EvaluateDetailBinding(bindingComponent, view);
            // The register_* layouts from here on each have their own class; register_fragment
            // comes back as LoginFormBinding2, not as one of the login_* classes.
            case R.layout.register_fragment:
                return new LoginFormBinding2(bindingComponent, view);
            case R.layout.register_park_list:
                return new ContactListBinding(bindingComponent, view);
            case R.layout.register_phonenum_activity:
                return new ForgetPwdBinding(bindingComponent, view);
            case R.layout.register_reset_password_activity:
                return new ResetPwdBinding(bindingComponent, view);
            case R.layout.register_user_info:
                return new RegisterInfoBinding(bindingComponent, view);
            case R.layout.relationship_fragment:
                return new PeopleListBinding(bindingComponent, view);
            case R.layout.repair_list_item:
                return new PropertyRepairItemBinding(bindingComponent, view);
            // reply_comment_item builds TopicCommentItemBinding and reply_comment_second_item
            // builds ReplyItemBinding, while topic_v4_comment_item and topic_v4_reply_item further
            // down build TopicCommentBinding and TopicReplyItemBinding; four comment and reply
            // layouts, four classes.
            case R.layout.reply_comment_item:
                return new TopicCommentItemBinding(bindingComponent, view);
            case R.layout.reply_comment_second_item:
                return new ReplyItemBinding(bindingComponent, view);
            case R.layout.res_detail:
                return new ResDetailBinding(bindingComponent, view);
            case R.layout.res_hotel_detail:
                return new ApartmentDetailBinding(bindingComponent, view);
            case R.layout.res_hotel_list_item:
                return new HotelItemBinding(bindingComponent, view);
            case R.layout.res_list_item:
                return new ResItemBinding(bindingComponent, view);
            // res_main builds ResHomeBinding; the res_v5_* layouts from here down map to a largely
            // different set of classes from the older res_* layouts above them.
            case R.layout.res_main:
                return new ResHomeBinding(bindingComponent, view);
            case R.layout.res_my_order_list_item:
                return new MyResItemBinding(bindingComponent, view);
            case R.layout.res_order_list_item:
                return new ResOrderItemBinding(bindingComponent, view);
            case R.layout.res_publish_activity:
                return new ResourceEditBinding(bindingComponent, view);
            // res_search builds SearchResultBinding while search_main further down builds
            // SearchResultBinding2, so the two search layouts return distinct types.
            case R.layout.res_search:
                return new SearchResultBinding(bindingComponent, view);
            case R.layout.res_v5_apartment_activity:
                return new ResourceApartmentBinding(bindingComponent, view);
            case R.layout.res_v5_comment_add_item:
                return new CommentAddBinding(bindingComponent, view);
            case R.layout.res_v5_comment_item:
                return new ItemCommentBinding(bindingComponent, view);
            case R.layout.res_v5_comment_type_item:
                return new ItemCommentTypeBinding(bindingComponent, view);
            case R.layout.res_v5_comments_activity:
                return new CommentListBinding(bindingComponent, view);
            // res_v5_comments_add_activity builds LoadingListBinding2, a class name unrelated to
            // comments; the table, not the layout name, decides the type.
            case R.layout.res_v5_comments_add_activity:
                return new LoadingListBinding2(bindingComponent, view);
            // res_v5_daychoose_activity builds CalendarBinding and
            // res_v5_single_daychoose_activity further down builds CalendarBinding2; the two
            // calendar layouts stay separate types.
            case R.layout.res_v5_daychoose_activity:
                return new CalendarBinding(bindingComponent, view);
            case R.layout.res_v5_list:
                return new SwipeListBinding(bindingComponent, view);
            case R.layout.res_v5_main_activity:
                return new ToolbarWrapBinding(bindingComponent, view);
            case R.layout.res_v5_meetingroom_activity:
                return new MeetingRoomInfoBinding(bindingComponent, view);
            case R.layout.res_v5_meetingroom_item:
                return new MeetingRoomItemBinding(bindingComponent, view);
            // res_v5_meetingroom_time_item builds SiteTimeBinding and res_v5_site_time_check_item
            // further down builds SiteTimeBinding2, while res_v5_site_time_item builds
            // SimpleLayoutBinding, so the three time-slot layouts map to three classes.
            case R.layout.res_v5_meetingroom_time_item:
                return new SiteTimeBinding(bindingComponent, view);
            case R.layout.res_v5_meetingroom_tip_item:
                return new SimpleTextBinding(bindingComponent, view);
            case R.layout.res_v5_order_card_fragment:
                return new OrderCodeBinding(bindingComponent, view);
            // res_v5_order_detail_item builds OrderItemBinding2 and res_v5_order_item builds
            // OrderDetailBinding2, the reverse of what the layout names suggest; look up the case
            // before casting.
            case R.layout.res_v5_order_detail_item:
                return new OrderItemBinding2(bindingComponent, view);
            case R.layout.res_v5_order_item:
                return new OrderDetailBinding2(bindingComponent, view);
            case R.layout.res_v5_resource_detail_activity:
                return new ResourceDetailBinding2(bindingComponent, view);
            case R.layout.res_v5_resource_item:
                return new ResourceItemBinding(bindingComponent, view);
            case R.layout.res_v5_resource_key_value_item:
                return new KeyValueBinding(bindingComponent, view);
            case R.layout.res_v5_single_daychoose_activity:
                return new CalendarBinding2(bindingComponent, view);
            case R.layout.res_v5_site_item:
                return new SiteNameBinding(bindingComponent, view);
            case R.layout.res_v5_site_time_check_item:
                return new SiteTimeBinding2(bindingComponent, view);
            case R.layout.res_v5_site_time_item:
                return new SimpleLayoutBinding(bindingComponent, view);
            case R.layout.res_v5_venues_activity:
                return new VenuesInfoBinding(bindingComponent, view);
            // rush_buy_detail_fragment builds OneYuanGoodsDetailBindingImpl while
            // rushbuy_one_yuan_goods_list_item_3 further down builds OneYuanGoodsDetailBinding3;
            // these are distinct classes.
            case R.layout.rush_buy_detail_fragment:
                return new OneYuanGoodsDetailBindingImpl(bindingComponent, view);
            case R.layout.rush_buy_list_main:
                return new CategoryTabsBinding(bindingComponent, view);
            case R.layout.rush_buy_main:
                return new OneYuanHomePageBinding(bindingComponent, view);
            case R.layout.rush_buy_my_duo_bao_no_list_item:
                return new DuoBaoNoItemBinding(bindingComponent, view);
            // The three rush_buy_one_yuan_goods_take_award layouts build MyWinningDetailBinding,
            // WinningDetailBinding and WinningExchangeBinding in turn, so the suffix number of the
            // layout selects among three unrelated types.
            case R.layout.rush_buy_one_yuan_goods_take_award:
                return new MyWinningDetailBinding(bindingComponent, view);
            case R.layout.rush_buy_one_yuan_goods_take_award_2:
                return new WinningDetailBinding(bindingComponent, view);
            case R.layout.rush_buy_one_yuan_goods_take_award_3:
                return new WinningExchangeBinding(bindingComponent, view);
            case R.layout.rush_buy_pay_type_and_buy_count_choose_view:
                return new CountSelectorPayBinding(bindingComponent, view);
            // The rushbuy_one_yuan_* item layouts from here to the end of this group each map to
            // their own class, one case per layout id.
            case R.layout.rushbuy_one_yuan_goods_list_item:
                return new OneYuanGoodsGridItemBinding(bindingComponent, view);
            case R.layout.rushbuy_one_yuan_goods_list_item_2:
                return new OneYuanGoodsCardBinding(bindingComponent, view);
            case R.layout.rushbuy_one_yuan_goods_list_item_3:
                return new OneYuanGoodsDetailBinding3(bindingComponent, view);
            case R.layout.rushbuy_one_yuan_goods_new_winning_list_item:
                return new OneYuanRevealBinding(bindingComponent, view);
            case R.layout.rushbuy_one_yuan_goods_past_list_item:
                return new OneYuanWinnerBinding(bindingComponent, view);
            case R.layout.rushbuy_one_yuan_goods_record_head:
                return new OneYuanRecordSummaryBinding(bindingComponent, view);
            case R.layout.rushbuy_one_yuan_goods_record_list_item:
                return new OneYuanGoodsRecordItemBinding(bindingComponent, view);
            case R.layout.rushbuy_one_yuan_goods_record_main_fragment:
                return new OneYuanMyRecordBinding(bindingComponent, view);
            case R.layout.rushbuy_one_yuan_goods_show_order_list_item:
                return new OneYuanShowOrderItemBinding(bindingComponent, view);
            case R.layout.rushbuy_one_yuan_my_buying_list_item:
                return new OneYuanGoodsItemBinding2(bindingComponent, view);
            case R.layout.rushbuy_one_yuan_my_winning_list_item:
                return new RushBuyWinnerItemBinding(bindingComponent, view);
            // search_main builds SearchResultBinding2; see res_search above for the unnumbered
            // class.
            case R.layout.search_main:
                return new SearchResultBinding2(bindingComponent, view);
            case R.layout.service_contract_detail:
                return new ContractDetailBinding(bindingComponent, view);
            case R.layout.service_contract_detail_item:
                return new ContractItemBinding(bindingComponent, view);
            case R.layout.service_contract_item:
                return new ContractListItemBinding(bindingComponent, view);
            // service_detail builds RepairDetailBinding, while repair_list_item above builds
            // PropertyRepairItemBinding.
            case R.layout.service_detail:
                return new RepairDetailBinding(bindingComponent, view);
            case R.layout.service_doc_item:
                return new DocItemBinding(bindingComponent, view);
            case R.layout.service_doc_main:
                return new DocListBinding(bindingComponent, view);
            case R.layout.service_doc_type_item:
                return new DocTypeItemBinding(bindingComponent, view);
            case R.layout.service_energy_list_item:
                return new CharNameChartBinding(bindingComponent, view);
            case R.layout.service_flow:
                return new TabViewPagerBinding(bindingComponent, view);
            case R.layout.service_form_list_item:
                return new FormListItemBinding(bindingComponent, view);
            // service_form_publish builds FormViewBinding and service_form_view builds
            // EvaluateFormBinding, while service_form_sub_table_edit builds FormActivityBinding;
            // the id alone picks among them.
            case R.layout.service_form_publish:
                return new FormViewBinding(bindingComponent, view);
            case R.layout.service_form_sub_table_edit:
                return new FormActivityBinding(bindingComponent, view);
            case R.layout.service_form_view:
                return new EvaluateFormBinding(bindingComponent, view);
            case R.layout.service_hall_list_item:
                return new ServiceHallBinding(bindingComponent, view);
            case R.layout.service_hall_list_item_tab:
                return new TabBinding(bindingComponent, view);
            case R.layout.service_hall_main_fragment:
                return new ListTabBinding(bindingComponent, view);
            case R.layout.service_house_list_item:
                return new HouseInfoBinding(bindingComponent, view);
            case R.layout.service_online_ask_detail:
                return new AskDetailBinding(bindingComponent, view);
            case R.layout.service_online_ask_item:
                return new AskItemBinding(bindingComponent, view);
            case R.layout.service_online_ask_publish:
                return new AskSendBinding(bindingComponent, view);
            case R.layout.service_online_ask_reply_list_item:
                return new AskReplyItemBinding(bindingComponent, view);
            case R.layout.service_progress_activity:
                return new ProgressListBinding(bindingComponent, view);
            case R.layout.service_provider_comment_item:
                return new CommentItemBinding2(bindingComponent, view);
            // service_provider_detail builds ReplyBinding2 and service_provider_header builds
            // ServiceProviderDetailBinding, so the detail and header layouts return types whose
            // names are swapped relative to the layout names.
            case R.layout.service_provider_detail:
                return new ReplyBinding2(bindingComponent, view);
            case R.layout.service_provider_header:
                return new ServiceProviderDetailBinding(bindingComponent, view);
            case R.layout.service_provider_item:
                return new ProviderItemBinding(bindingComponent, view);
            case R.layout.service_publicity_add:
                return new FeedbackBinding(bindingComponent, view);
            case R.layout.service_publicity_detail:
                return new ParkPropagandaDetailBinding(bindingComponent, view);
            case R.layout.service_publicity_list_item:
                return new ParkPropagandaItemBinding(bindingComponent, view);
            case R.layout.service_release_detail:
                return new ReleaseGoodsBinding(bindingComponent, view);
            case R.layout.service_release_goods_list_item:
                return new ReleaseGoodsItemBinding(bindingComponent, view);
            case R.layout.service_release_goods_publish:
                return new PublishFormBinding(bindingComponent, view);
            case R.layout.service_visiting_detail:
                return new VisitingAppointmentDetailBinding(bindingComponent, view);
            case R.layout.service_visiting_list_item:
                return new VisitingAppointmentItemBinding(bindingComponent, view);
            case R.layout.service_visiting_publish:
                return new ParkApplyFormBinding(bindingComponent, view);
            case R.layout.service_visiting_reject_reason:
                return new ReasonDialogBinding(bindingComponent, view);
            case R.layout.setting_address_list_item:
                return new AddressItemBinding(bindingComponent, view);
            // setting_list_item builds SettingItemDividedBinding and v5_setting_list_item near the
            // end builds SettingItemBinding2; the two settings rows are separate classes.
            case R.layout.setting_list_item:
                return new SettingItemDividedBinding(bindingComponent, view);
            case R.layout.setting_my:
                return new UserHeaderBinding(bindingComponent, view);
            case R.layout.setting_remove_bind_activity:
                return new ToolbarUserNameBinding(bindingComponent, view);
            case R.layout.setting_sys:
                return new LogoutSettingBinding(bindingComponent, view);
            case R.layout.setting_user_info_activity:
                return new UserProfileBinding(bindingComponent, view);
            case R.layout.shop_webview_activity:
                return new WebViewBinding(bindingComponent, view);
            case R.layout.third_auth_activity:
                return new PayingProgressBinding(bindingComponent, view);
            // topic_detail builds ReplyBinding3 and topic_detail_header builds
            // TopicDetailBindingImpl, while topic_v4_detail further down builds
            // TopicDetailBinding3; the topic detail layouts return three distinct types.
            case R.layout.topic_detail:
                return new ReplyBinding3(bindingComponent, view);
            case R.layout.topic_detail_header:
                return new TopicDetailBindingImpl(bindingComponent, view);
            case R.layout.topic_list_item:
                return new TopicCardBindingImpl(bindingComponent, view);
            case R.layout.topic_main:
                return new TabsViewPagerBinding(bindingComponent, view);
            case R.layout.topic_type_list_item:
                return new SquareTypeListItemBinding(bindingComponent, view);
            case R.layout.topic_v4_add:
                return new PublishTopicBinding(bindingComponent, view);
            // This second use of TopicTypeBinding means a TopicTypeBinding result alone cannot
            // tell a caller whether the view came from per_topic_header or from topic_v4_all_type.
            case R.layout.topic_v4_all_type:
                return new TopicTypeBinding(bindingComponent, view);
            case R.layout.topic_v4_comment_item:
                return new TopicCommentBinding(bindingComponent, view);
            case R.layout.topic_v4_detail:
                return new TopicDetailBinding3(bindingComponent, view);
            case R.layout.topic_v4_detail_header:
                return new TopicItemWithImageBinding(bindingComponent, view);
            case R.layout.topic_v4_reply_item:
                return new TopicReplyItemBinding(bindingComponent, view);
            case R.layout.traffic_list_item:
                return new FlowRechargeBinding(bindingComponent, view);
            // The transfer_* layouts map one to one to PhoneNoBinding, TransferBinding,
            // TransferSuccessBinding and HistoryListBinding.
            case R.layout.transfer_accounts_activity:
                return new PhoneNoBinding(bindingComponent, view);
            case R.layout.transfer_accounts_detail_activity:
                return new TransferBinding(bindingComponent, view);
            case R.layout.transfer_accounts_success_activity:
                return new TransferSuccessBinding(bindingComponent, view);
            case R.layout.transfer_history_list_activity:
                return new HistoryListBinding(bindingComponent, view);
            case R.layout.user_guide_v3:
                return new PayHomeBinding2(bindingComponent, view);
            case R.layout.v5_setting_list_item:
                return new SettingItemBinding2(bindingComponent, view);
            case R.layout.welcome_activity:
                return new SplashAdBinding(bindingComponent, view);
            case R.layout.yellow_page_detail:
                return new YellowPageDetailBinding(bindingComponent, view);
            case R.layout.yellow_page_list_item:
                return new YellowPageItemBinding(bindingComponent, view);
            // Last entry of the table; an id for any layout left out of this switch, such as a
            // plain layout with no binding, reaches the null return below.
            case R.layout.yellow_page_type_grid_item:
                return new YellowPageTypeItemBinding(bindingComponent, view);
        }
        // Reached for any layoutId without a case, including the 0 that getLayoutId returns on a
        // miss, because Android does not assign 0 as a resource id. A caller has to check for null
        // before using the result.
        return null;
    }

    /**
     * Returns null whatever the array holds and whatever id is given, including a null or empty
     * array; the arguments are not read.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a root tag to its layout id by exact string match, so a caller can go from a tag found
     * on a view to the id that getDataBinder expects. Every tag listed here names a layout that
     * has a case in getDataBinder, so a nonzero result here also produces a non-null binding
     * there.
     */
    int getLayoutId(String tag) {
        // The null check has to come before the switch, because a switch on a null String throws
        // NullPointerException; with the check, a view with no tag gives 0 instead of an
        // exception.
        if (tag == null) {
            return 0;
        }
        // A String switch compares with String.equals, so matching is exact and case-sensitive:
        // "layout/about_us_0" matches, but "Layout/about_us_0" or "layout/about_us_0 " with a
        // trailing space falls through to the 0 return.
        switch (tag) {
            // Each tag is "layout/", the layout name, then "_0"; for the name act_detail that
            // gives "layout/act_detail_0", which returns R.layout.act_detail.
            case "layout/act_detail_0":
                return R.layout.act_detail;
            case "layout/act_detail2_0":
                return R.layout.act_detail2;
            case "layout/act_detail_header_0":
                return R.layout.act_detail_header;
            case "layout/act_detail_header2_0":
                return R.layout.act_detail_header2;
            case "layout/act_join_0":
                return R.layout.act_join;
            case "layout/act_joiner_history_item_0":
                return R.layout.act_joiner_history_item;
            case "layout/act_joiner_list_item_0":
                return R.layout.act_joiner_list_item;
            case "layout/act_list_item_0":
                return R.layout.act_list_item;
            case "layout/activity_bottombar_main_0":
                return R.layout.activity_bottombar_main;
            case "layout/activity_confirm_order_0":
                return R.layout.activity_confirm_order;
            case "layout/activity_order_detail_0":
                return R.layout.activity_order_detail;
            case "layout/about_us_0":
                return R.layout.about_us;
            case "layout/address_edit_0":
                return R.layout.address_edit;
            case "layout/address_picker_0":
                return R.layout.address_picker;
            case "layout/address_picker_area_list_item_0":
                return R.layout.address_picker_area_list_item;
            case "layout/all_function_act_0":
                return R.layout.all_function_act;
            case "layout/app_upgrade_0":
                return R.layout.app_upgrade;
            case "layout/appeal_detail_activity_0":
                return R.layout.appeal_detail_activity;
            case "layout/appeal_list_item_0":
                return R.layout.appeal_list_item;
            case "layout/appeal_publish_activity_0":
                return R.layout.appeal_publish_activity;
            case "layout/base_list_activity_0":
                return R.layout.base_list_activity;
            case "layout/base_list_fragment_0":
                return R.layout.base_list_fragment;
            case "layout/base_recycler_view_activity_0":
                return R.layout.base_recycler_view_activity;
            case "layout/base_recycler_view_fragment_0":
                return R.layout.base_recycler_view_fragment;
            case "layout/base_recycler_view_header_activity_0":
                return R.layout.base_recycler_view_header_activity;
            case "layout/base_tab_activity_0":
                return R.layout.base_tab_activity;
            case "layout/base_v5_tab_activity_0":
                return R.layout.base_v5_tab_activity;
            case "layout/bill_all_activity_0":
                return R.layout.bill_all_activity;
            case "layout/bill_all_detail_activity_0":
                return R.layout.bill_all_detail_activity;
            case "layout/bill_chart_activity_0":
                return R.layout.bill_chart_activity;
            case "layout/bill_detail_activity_0":
                return R.layout.bill_detail_activity;
            case "layout/bill_detail_fragment_0":
                return R.layout.bill_detail_fragment;
            case "layout/bill_list_item_0":
                return R.layout.bill_list_item;
            case "layout/bill_list_item_header_v4_0":
                return R.layout.bill_list_item_header_v4;
            case "layout/bill_list_item_v4_0":
                return R.layout.bill_list_item_v4;
            case "layout/bill_show_by_type_dialog_0":
                return R.layout.bill_show_by_type_dialog;
            case "layout/bill_type_fee_grid_item_0":
                return R.layout.bill_type_fee_grid_item;
            case "layout/bus_flight_list_item_0":
                return R.layout.bus_flight_list_item;
            case "layout/bus_line_header_0":
                return R.layout.bus_line_header;
            case "layout/bus_line_list_item_0":
                return R.layout.bus_line_list_item;
            case "layout/bus_line_pre_open_0":
                return R.layout.bus_line_pre_open;
            case "layout/bus_line_site_list_item_0":
                return R.layout.bus_line_site_list_item;
            case "layout/bus_line_suggest_0":
                return R.layout.bus_line_suggest;
            case "layout/bus_main_0":
                return R.layout.bus_main;
            case "layout/bus_main_fragment_0":
                return R.layout.bus_main_fragment;
            case "layout/bus_my_ticket_list_item_2_0":
                return R.layout.bus_my_ticket_list_item_2;
            case "layout/bus_order_main_0":
                return R.layout.bus_order_main;
            case "layout/bus_pay_type_choose_view_0":
                return R.layout.bus_pay_type_choose_view;
            case "layout/bus_show_ticket_qr_0":
                return R.layout.bus_show_ticket_qr;
            case "layout/bus_show_ticket_qr_4_member_0":
                return R.layout.bus_show_ticket_qr_4_member;
            case "layout/bus_suggest_0":
                return R.layout.bus_suggest;
            case "layout/bus_ticket_check_result_0":
                return R.layout.bus_ticket_check_result;
            case "layout/bus_ticket_detail_0":
                return R.layout.bus_ticket_detail;
            case "layout/bus_ticket_detail_list_item_0":
                return R.layout.bus_ticket_detail_list_item;
            case "layout/business_res_activity_0":
                return R.layout.business_res_activity;
            case "layout/business_res_detail_activity_0":
                return R.layout.business_res_detail_activity;
            case "layout/business_res_list_item_0":
                return R.layout.business_res_list_item;
            case "layout/complaint_list_item_0":
                return R.layout.complaint_list_item;
            case "layout/complaint_main_0":
                return R.layout.complaint_main;
            case "layout/complaint_publish_0":
                return R.layout.complaint_publish;
            case "layout/door_dev_list_item_0":
                return R.layout.door_dev_list_item;
            case "layout/door_main_activity_0":
                return R.layout.door_main_activity;
            case "layout/expert_ask_item_0":
                return R.layout.expert_ask_item;
            case "layout/expert_detail_0":
                return R.layout.expert_detail;
            case "layout/expert_detail_withfragment_0":
                return R.layout.expert_detail_withfragment;
            case "layout/expert_list_item_0":
                return R.layout.expert_list_item;
            case "layout/expert_publish_0":
                return R.layout.expert_publish;
            case "layout/find_article_list_item_0":
                return R.layout.find_article_list_item;
            case "layout/form_main_0":
                return R.layout.form_main;
            case "layout/gallery_take_file_item_0":
                return R.layout.gallery_take_file_item;
            case "layout/guide_list_item_0":
                return R.layout.guide_list_item;
            case "layout/home_floor_act_list_item_0":
                return R.layout.home_floor_act_list_item;
            case "layout/home_floor_banner_view_0":
                return R.layout.home_floor_banner_view;
            case "layout/home_floor_function_grid_view_0":
                return R.layout.home_floor_function_grid_view;
            case "layout/home_floor_grid_item_0":
                return R.layout.home_floor_grid_item;
            case "layout/home_floor_horizon_scroll_view_0":
                return R.layout.home_floor_horizon_scroll_view;
            case "layout/home_floor_horizon_scroll_view_item_0":
                return R.layout.home_floor_horizon_scroll_view_item;
            case "layout/home_floor_hot_info_view_0":
                return R.layout.home_floor_hot_info_view;
            case "layout/home_floor_image_list_view_item_0":
                return R.layout.home_floor_image_list_view_item;
            case "layout/home_floor_integral_view_0":
                return R.layout.home_floor_integral_view;
            case "layout/home_floor_list_view_item_0":
                return R.layout.home_floor_list_view_item;
            case "layout/home_floor_property_bill_view_0":
                return R.layout.home_floor_property_bill_view;
            case "layout/home_floor_yft_view_0":
                return R.layout.home_floor_yft_view;
            case "layout/home_grid_item_0":
                return R.layout.home_grid_item;
            case "layout/home_grid_item_2_0":
                return R.layout.home_grid_item_2;
            case "layout/home_main_chart_item_0":
                return R.layout.home_main_chart_item;
            case "layout/home_main_v2_activity_0":
                return R.layout.home_main_v2_activity;
            case "layout/home_news_list_item_0":
                return R.layout.home_news_list_item;
            case "layout/home_news_list_title_item_0":
                return R.layout.home_news_list_title_item;
            case "layout/home_notice_list_item_0":
                return R.layout.home_notice_list_item;
            case "layout/home_page_activity_0":
                return R.layout.home_page_activity;
            case "layout/home_publish_fragment_0":
                return R.layout.home_publish_fragment;
            case "layout/include_comment_layout_0":
                return R.layout.include_comment_layout;
            case "layout/laf_list_item_0":
                return R.layout.laf_list_item;
            case "layout/laf_main_0":
                return R.layout.laf_main;
            case "layout/laf_publish_0":
                return R.layout.laf_publish;
            case "layout/lock_activity_0":
                return R.layout.lock_activity;
            case "layout/lock_setting_activity_0":
                return R.layout.lock_setting_activity;
            case "layout/login_main_0":
                return R.layout.login_main;
            case "layout/login_main_fragment_0":
                return R.layout.login_main_fragment;
            case "layout/my_info_fragment_0":
                return R.layout.my_info_fragment;
            case "layout/news_list_item_0":
                return R.layout.news_list_item;
            case "layout/news_list_item_2_0":
                return R.layout.news_list_item_2;
            case "layout/notification_detail_list_item_0":
                return R.layout.notification_detail_list_item;
            case "layout/notification_list_item_0":
                return R.layout.notification_list_item;
            case "layout/officehall_service_item_0":
                return R.layout.officehall_service_item;
            case "layout/order_list_item_0":
                return R.layout.order_list_item;
            case "layout/order_pay_type_choose_view_0":
                return R.layout.order_pay_type_choose_view;
            case "layout/pay_apply_card_0":
                return R.layout.pay_apply_card;
            case "layout/pay_forget_password_0":
                return R.layout.pay_forget_password;
            case "layout/pay_seller_0":
                return R.layout.pay_seller;
            case "layout/pay_my_card_0":
                return R.layout.pay_my_card;
            case "layout/pay_auth_card_0":
                return R.layout.pay_auth_card;
            case "layout/pay_common_fragment_0":
                return R.layout.pay_common_fragment;
            case "layout/pay_consume_list_header_0":
                return R.layout.pay_consume_list_header;
            case "layout/pay_consume_list_item_0":
                return R.layout.pay_consume_list_item;
            case "layout/pay_recharge_0":
                return R.layout.pay_recharge;
            case "layout/pay_recharge_result_0":
                return R.layout.pay_recharge_result;
            case "layout/pay_reward_dialog_0":
                return R.layout.pay_reward_dialog;
            case "layout/pay_scan_result_0":
                return R.layout.pay_scan_result;
            case "layout/pay_setting_activity_0":
                return R.layout.pay_setting_activity;
            case "layout/pay_show_qr_card_0":
                return R.layout.pay_show_qr_card;
            case "layout/pay_traffic_recharge_0":
                return R.layout.pay_traffic_recharge;
            case "layout/pay_traffic_recharge_item_0":
                return R.layout.pay_traffic_recharge_item;
            case "layout/pay_traffic_recharge_result_0":
                return R.layout.pay_traffic_recharge_result;
            case "layout/pay_update_avoid_password_activity_0":
                return R.layout.pay_update_avoid_password_activity;
            case "layout/pay_update_password_activity_0":
                return R.layout.pay_update_password_activity;
            case "layout/people_grid_item_0":
                return R.layout.people_grid_item;
            case "layout/per_all_floor_0":
                return R.layout.per_all_floor;
            case "layout/per_all_floor_view_0":
                return R.layout.per_all_floor_view;
            case "layout/per_home_fragment_0":
                return R.layout.per_home_fragment;
            case "layout/per_home_fragment_v4_0":
                return R.layout.per_home_fragment_v4;
            case "layout/per_home_no_right_user_activity_0":
                return R.layout.per_home_no_right_user_activity;
            case "layout/per_service_main_fragment_0":
                return R.layout.per_service_main_fragment;
            case "layout/per_topic_header_0":
                return R.layout.per_topic_header;
            case "layout/per_topic_list_by_type_0":
                return R.layout.per_topic_list_by_type;
            case "layout/per_topic_list_item_0":
                return R.layout.per_topic_list_item;
            case "layout/per_topic_main_0":
                return R.layout.per_topic_main;
            case "layout/per_topic_main_list_0":
                return R.layout.per_topic_main_list;
            case "layout/per_topic_tab_item_0":
                return R.layout.per_topic_tab_item;
            case "layout/per_topic_type_list_item_0":
                return R.layout.per_topic_type_list_item;
            case "layout/personal_home_activity_0":
                return R.layout.personal_home_activity;
            case "layout/point_mall_goods_detail_0":
                return R.layout.point_mall_goods_detail;
            case "layout/point_mall_goods_list_item_0":
                return R.layout.point_mall_goods_list_item;
            case "layout/point_mall_main_0":
                return R.layout.point_mall_main;
            case "layout/point_mall_main_header_0":
                return R.layout.point_mall_main_header;
            case "layout/point_mall_my_order_main_0":
                return R.layout.point_mall_my_order_main;
            case "layout/point_mall_order_detail_0":
                return R.layout.point_mall_order_detail;
            case "layout/point_mall_order_list_item_0":
                return R.layout.point_mall_order_list_item;
            case "layout/point_mall_pay_choose_view_0":
                return R.layout.point_mall_pay_choose_view;
            case "layout/point_mall_record_list_item_0":
                return R.layout.point_mall_record_list_item;
            case "layout/progress_detail_activity_0":
                return R.layout.progress_detail_activity;
            case "layout/register_fragment_0":
                return R.layout.register_fragment;
            case "layout/register_park_list_0":
                return R.layout.register_park_list;
            case "layout/register_phonenum_activity_0":
                return R.layout.register_phonenum_activity;
            case "layout/register_reset_password_activity_0":
                return R.layout.register_reset_password_activity;
            case "layout/register_user_info_0":
                return R.layout.register_user_info;
            case "layout/relationship_fragment_0":
                return R.layout.relationship_fragment;
            case "layout/repair_list_item_0":
                return R.layout.repair_list_item;
            case "layout/reply_comment_item_0":
                return R.layout.reply_comment_item;
            case "layout/reply_comment_second_item_0":
                return R.layout.reply_comment_second_item;
            case "layout/res_detail_0":
                return R.layout.res_detail;
            case "layout/res_hotel_detail_0":
                return R.layout.res_hotel_detail;
            case "layout/res_hotel_list_item_0":
                return R.layout.res_hotel_list_item;
            case "layout/res_list_item_0":
                return R.layout.res_list_item;
            case "layout/res_main_0":
                return R.layout.res_main;
            case "layout/res_my_order_list_item_0":
                return R.layout.res_my_order_list_item;
            case "layout/res_order_list_item_0":
                return R.layout.res_order_list_item;
            case "layout/res_publish_activity_0":
                return R.layout.res_publish_activity;
            case "layout/res_search_0":
                return R.layout.res_search;
            case "layout/res_v5_apartment_activity_0":
                return R.layout.res_v5_apartment_activity;
            case "layout/res_v5_comment_add_item_0":
                return R.layout.res_v5_comment_add_item;
            case "layout/res_v5_comment_item_0":
                return R.layout.res_v5_comment_item;
            case "layout/res_v5_comment_type_item_0":
                return R.layout.res_v5_comment_type_item;
            case "layout/res_v5_comments_activity_0":
                return R.layout.res_v5_comments_activity;
            case "layout/res_v5_comments_add_activity_0":
                return R.layout.res_v5_comments_add_activity;
            case "layout/res_v5_daychoose_activity_0":
                return R.layout.res_v5_daychoose_activity;
            case "layout/res_v5_list_0":
                return R.layout.res_v5_list;
            case "layout/res_v5_main_activity_0":
                return R.layout.res_v5_main_activity;
            case "layout/res_v5_meetingroom_activity_0":
                return R.layout.res_v5_meetingroom_activity;
            case "layout/res_v5_meetingroom_item_0":
                return R.layout.res_v5_meetingroom_item;
            case "layout/res_v5_meetingroom_time_item_0":
                return R.layout.res_v5_meetingroom_time_item;
            case "layout/res_v5_meetingroom_tip_item_0":
                return R.layout.res_v5_meetingroom_tip_item;
            case "layout/res_v5_order_card_fragment_0":
                return R.layout.res_v5_order_card_fragment;
            case "layout/res_v5_order_detail_item_0":
                return R.layout.res_v5_order_detail_item;
            case "layout/res_v5_order_item_0":
                return R.layout.res_v5_order_item;
            case "layout/res_v5_resource_detail_activity_0":
                return R.layout.res_v5_resource_detail_activity;
            case "layout/res_v5_resource_item_0":
                return R.layout.res_v5_resource_item;
            case "layout/res_v5_resource_key_value_item_0":
                return R.layout.res_v5_resource_key_value_item;
            case "layout/res_v5_single_daychoose_activity_0":
                return R.layout.res_v5_single_daychoose_activity;
            case "layout/res_v5_site_item_0":
                return R.layout.res_v5_site_item;
            case "layout/res_v5_site_time_check_item_0":
                return R.layout.res_v5_site_time_check_item;
            case "layout/res_v5_site_time_item_0":
                return R.layout.res_v5_site_time_item;
            case "layout/res_v5_venues_activity_0":
                return R.layout.res_v5_venues_activity;
            case "layout/rush_buy_detail_fragment_0":
                return R.layout.rush_buy_detail_fragment;
            case "layout/rush_buy_list_main_0":
                return R.layout.rush_buy_list_main;
            case "layout/rush_buy_main_0":
                return R.layout.rush_buy_main;
            case "layout/rush_buy_my_duo_bao_no_list_item_0":
                return R.layout.rush_buy_my_duo_bao_no_list_item;
            case "layout/rush_buy_one_yuan_goods_take_award_0":
                return R.layout.rush_buy_one_yuan_goods_take_award;
            case "layout/rush_buy_one_yuan_goods_take_award_2_0":
                return R.layout.rush_buy_one_yuan_goods_take_award_2;
            case "layout/rush_buy_one_yuan_goods_take_award_3_0":
                return R.layout.rush_buy_one_yuan_goods_take_award_3;
            case "layout/rush_buy_pay_type_and_buy_count_choose_view_0":
                return R.layout.rush_buy_pay_type_and_buy_count_choose_view;
            case "layout/rushbuy_one_yuan_goods_list_item_0":
                return R.layout.rushbuy_one_yuan_goods_list_item;
            case "layout/rushbuy_one_yuan_goods_list_item_2_0":
                return R.layout.rushbuy_one_yuan_goods_list_item_2;
            case "layout/rushbuy_one_yuan_goods_list_item_3_0":
                return R.layout.rushbuy_one_yuan_goods_list_item_3;
            case "layout/rushbuy_one_yuan_goods_new_winning_list_item_0":
                return R.layout.rushbuy_one_yuan_goods_new_winning_list_item;
            case "layout/rushbuy_one_yuan_goods_past_list_item_0":
                return R.layout.rushbuy_one_yuan_goods_past_list_item;
            case "layout/rushbuy_one_yuan_goods_record_head_0":
                return R.layout.rushbuy_one_yuan_goods_record_head;
            case "layout/rushbuy_one_yuan_goods_record_list_item_0":
                return R.layout.rushbuy_one_yuan_goods_record_list_item;
            case "layout/rushbuy_one_yuan_goods_record_main_fragment_0":
                return R.layout.rushbuy_one_yuan_goods_record_main_fragment;
            case "layout/rushbuy_one_yuan_goods_show_order_list_item_0":
                return R.layout.rushbuy_one_yuan_goods_show_order_list_item;
            case "layout/rushbuy_one_yuan_my_buying_list_item_0":
                return R.layout.rushbuy_one_yuan_my_buying_list_item;
            case "layout/rushbuy_one_yuan_my_winning_list_item_0":
                return R.layout.rushbuy_one_yuan_my_winning_list_item;
            case "layout/search_main_0":
                return R.layout.search_main;
            case "layout/service_contract_detail_0":
                return R.layout.service_contract_detail;
            case "layout/service_contract_detail_item_0":
                return R.layout.service_contract_detail_item;
            case "layout/service_contract_item_0":
                return R.layout.service_contract_item;
            case "layout/service_detail_0":
                return R.layout.service_detail;
            case "layout/service_doc_item_0":
                return R.layout.service_doc_item;
            case "layout/service_doc_main_0":
                return R.layout.service_doc_main;
            case "layout/service_doc_type_item_0":
                return R.layout.service_doc_type_item;
            case "layout/service_energy_list_item_0":
                return R.layout.service_energy_list_item;
            case "layout/service_flow_0":
                return R.layout.service_flow;
            case "layout/service_form_list_item_0":
                return R.layout.service_form_list_item;
            case "layout/service_form_publish_0":
                return R.layout.service_form_publish;
            case "layout/service_form_sub_table_edit_0":
                return R.layout.service_form_sub_table_edit;
            case "layout/service_form_view_0":
                return R.layout.service_form_view;
            case "layout/service_hall_list_item_0":
                return R.layout.service_hall_list_item;
            case "layout/service_hall_list_item_tab_0":
                return R.layout.service_hall_list_item_tab;
            case "layout/service_hall_main_fragment_0":
                return R.layout.service_hall_main_fragment;
            case "layout/service_house_list_item_0":
                return R.layout.service_house_list_item;
            case "layout/service_online_ask_detail_0":
                return R.layout.service_online_ask_detail;
            case "layout/service_online_ask_item_0":
                return R.layout.service_online_ask_item;
            case "layout/service_online_ask_publish_0":
                return R.layout.service_online_ask_publish;
            case "layout/service_online_ask_reply_list_item_0":
                return R.layout.service_online_ask_reply_list_item;
            case "layout/service_progress_activity_0":
                return R.layout.service_progress_activity;
            case "layout/service_provider_comment_item_0":
                return R.layout.service_provider_comment_item;
            case "layout/service_provider_detail_0":
                return R.layout.service_provider_detail;
            case "layout/service_provider_header_0":
                return R.layout.service_provider_header;
            case "layout/service_provider_item_0":
                return R.layout.service_provider_item;
            case "layout/service_publicity_add_0":
                return R.layout.service_publicity_add;
            case "layout/service_publicity_detail_0":
                return R.layout.service_publicity_detail;
            case "layout/service_publicity_list_item_0":
                return R.layout.service_publicity_list_item;
            case "layout/service_release_detail_0":
                return R.layout.service_release_detail;
            case "layout/service_release_goods_list_item_0":
                return R.layout.service_release_goods_list_item;
            case "layout/service_release_goods_publish_0":
                return R.layout.service_release_goods_publish;
            case "layout/service_visiting_detail_0":
                return R.layout.service_visiting_detail;
            case "layout/service_visiting_list_item_0":
                return R.layout.service_visiting_list_item;
            case "layout/service_visiting_publish_0":
                return R.layout.service_visiting_publish;
            case "layout/service_visiting_reject_reason_0":
                return R.layout.service_visiting_reject_reason;
            case "layout/setting_address_list_item_0":
                return R.layout.setting_address_list_item;
            case "layout/setting_list_item_0":
                return R.layout.setting_list_item;
            case "layout/setting_my_0":
                return R.layout.setting_my;
            case "layout/setting_remove_bind_activity_0":
                return R.layout.setting_remove_bind_activity;
            case "layout/setting_sys_0":
                return R.layout.setting_sys;
            case "layout/setting_user_info_activity_0":
                return R.layout.setting_user_info_activity;
            case "layout/shop_webview_activity_0":
                return R.layout.shop_webview_activity;
            case "layout/third_auth_activity_0":
                return R.layout.third_auth_activity;
            case "layout/topic_detail_0":
                return R.layout.topic_detail;
            case "layout/topic_detail_header_0":
                return R.layout.topic_detail_header;
            case "layout/topic_list_item_0":
                return R.layout.topic_list_item;
            case "layout/topic_main_0":
                return R.layout.topic_main;
            case "layout/topic_type_list_item_0":
                return R.layout.topic_type_list_item;
            case "layout/topic_v4_add_0":
                return R.layout.topic_v4_add;
            case "layout/topic_v4_all_type_0":
                return R.layout.topic_v4_all_type;
            case "layout/topic_v4_comment_item_0":
                return R.layout.topic_v4_comment_item;
            case "layout/topic_v4_detail_0":
                return R.layout.topic_v4_detail;
            case "layout/topic_v4_detail_header_0":
                return R.layout.topic_v4_detail_header;
            case "layout/topic_v4_reply_item_0":
                return R.layout.topic_v4_reply_item;
            case "layout/traffic_list_item_0":
                return R.layout.traffic_list_item;
            case "layout/transfer_accounts_activity_0":
                return R.layout.transfer_accounts_activity;
            case "layout/transfer_accounts_detail_activity_0":
                return R.layout.transfer_accounts_detail_activity;
            case "layout/transfer_accounts_success_activity_0":
                return R.layout.transfer_accounts_success_activity;
            case "layout/transfer_history_list_activity_0":
                return R.layout.transfer_history_list_activity;
            case "layout/user_guide_v3_0":
                return R.layout.user_guide_v3;
            case "layout/v5_setting_list_item_0":
                return R.layout.v5_setting_list_item;
            case "layout/welcome_activity_0":
                return R.layout.welcome_activity;
            case "layout/yellow_page_detail_0":
                return R.layout.yellow_page_detail;
            case "layout/yellow_page_list_item_0":
                return R.layout.yellow_page_list_item;
            case "layout/yellow_page_type_grid_item_0":
                return R.layout.yellow_page_type_grid_item;
        }
        // Reached for any tag not listed, for example "layout-land/about_us_0" with another folder
        // prefix, or "layout/about_us_1" with another suffix. The 0 then matches no case in
        // getDataBinder, which returns null.
        return 0;
    }

    /**
     * Returns null for every id, so no BR id, zero or negative included, is turned into a name by
     * this class.
     */
    String convertBrIdToString(int id) {
        return null;
    }
}
