package com.sellelia.paid;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int fade_in = 2130771996;

    public static final int fade_out = 2130771997;

    public static final int rotate = 2130772010;

    public static final int slide_down = 2130772011;

    public static final int slide_up = 2130772012;
  }

  public static final class array {
    private array() {}

    public static final int background_color = 2130903041;

    public static final int days = 2130903044;

    public static final int progressColor = 2130903049;

    public static final int rules_body = 2130903050;

    public static final int rules_title = 2130903051;

    public static final int settings = 2130903052;

    public static final int strength_to_build = 2130903053;

    public static final int strength_to_build_2 = 2130903054;

    public static final int tab_discover = 2130903055;

    public static final int tab_solo_play = 2130903056;

    public static final int tab_solo_play_hero = 2130903057;
  }

  public static final class color {
    private color() {}

    public static final int alabster = 2131099675;

    public static final int alto = 2131099676;

    public static final int apple = 2131099679;

    public static final int australian_mint = 2131099680;

    public static final int bahia = 2131099686;

    public static final int black = 2131099688;

    public static final int black_2 = 2131099689;

    public static final int bottom_selector = 2131099691;

    public static final int cabaret = 2131099704;

    public static final int carnation_pink = 2131099709;

    public static final int cerulean_blue = 2131099710;

    public static final int charcoal = 2131099711;

    public static final int concrete = 2131099748;

    public static final int definitions = 2131100445;

    public static final int dove_gray = 2131099796;

    public static final int egyptian_blue = 2131099797;

    public static final int fancy_showcase_view_default_background_color = 2131099800;

    public static final int fuego = 2131099803;

    public static final int gamobge = 2131099804;

    public static final int gray = 2131099805;

    public static final int grey = 2131099807;

    public static final int grey_chateau = 2131099808;

    public static final int indigo = 2131099811;

    public static final int jordy_blue = 2131099813;

    public static final int lightning_yellow = 2131099814;

    public static final int lightning_yellow_2 = 2131099815;

    public static final int mariner = 2131100145;

    public static final int mauve = 2131100250;

    public static final int mine_shaft = 2131100251;

    public static final int nero = 2131100307;

    public static final int old_rose = 2131100311;

    public static final int olso_gray = 2131100312;

    public static final int persian_indigo = 2131100313;

    public static final int purple_200 = 2131100322;

    public static final int purple_500 = 2131100323;

    public static final int purple_700 = 2131100324;

    public static final int saffron = 2131100328;

    public static final int sail = 2131100329;

    public static final int silver_tree = 2131100334;

    public static final int studio = 2131100403;

    public static final int summer_sky = 2131100404;

    public static final int summer_sky_2 = 2131100405;

    public static final int sunglow = 2131100406;

    public static final int suva_grey = 2131100407;

    public static final int teal_200 = 2131100414;

    public static final int teal_700 = 2131100415;

    public static final int transparent = 2131100418;

    public static final int turbo = 2131100419;

    public static final int vis_vis = 2131100422;

    public static final int vivid_violet = 2131100423;

    public static final int white = 2131100437;

    public static final int white_2 = 2131100438;

    public static final int white_smoke = 2131100439;

    public static final int white_smoke3 = 2131100440;

    public static final int white_smoke_2 = 2131100441;

    public static final int white_smoke_3 = 2131100442;

    public static final int wild_sand = 2131100443;

    public static final int wisteria = 2131100444;
  }

  public static final class dimen {
    private dimen() {}

    public static final int design_bottom_navigation_height = 2131166069;

    public static final int next_item_visible_width = 2131166567;

    public static final int offset = 2131166583;

    public static final int pageMargin = 2131166584;

    public static final int pageMarginAndOffset = 2131166585;

    public static final int vertical_divider_width = 2131166686;

    public static final int viewpager_horizontal_margin = 2131166687;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ally_bg = 2131230849;

    public static final int ally_cell = 2131230850;

    public static final int ally_check_in = 2131230851;

    public static final int alto_cricle = 2131230852;

    public static final int apple = 2131230853;

    public static final int background_white_top_corner_rounded = 2131230856;

    public static final int bad_guy_bg = 2131230857;

    public static final int bad_guy_bonus = 2131230858;

    public static final int bad_guy_boss = 2131230859;

    public static final int bad_guy_cell = 2131230860;

    public static final int battle_tip_bullet = 2131230861;

    public static final int black_drop_down = 2131230862;

    public static final int blue_progress = 2131230863;

    public static final int bonus_boss = 2131230864;

    public static final int bottom_curvve_white_rect = 2131230865;

    public static final int calendar_new_squad = 2131230874;

    public static final int cancel_dialog = 2131230875;

    public static final int challenge_add_white = 2131230876;

    public static final int check_news_letter_new = 2131230877;

    public static final int circle_profile_allu = 2131230878;

    public static final int circle_profile_allu2 = 2131230879;

    public static final int completed_challenge = 2131230922;

    public static final int completed_solo = 2131230923;

    public static final int create_challenge = 2131230924;

    public static final int custom_seekbar_quiz = 2131230925;

    public static final int custom_tab_indicator = 2131230926;

    public static final int dashed_add_challenge = 2131230927;

    public static final int dashed_seceret = 2131230928;

    public static final int direct_right_black = 2131230934;

    public static final int discover_tab_selector = 2131230935;

    public static final int dot_segment = 2131230937;

    public static final int dotted_half_circle = 2131230938;

    public static final int dotted_new = 2131230939;

    public static final int download_progress_bg_track = 2131230940;

    public static final int dummy_image = 2131230941;

    public static final int fb = 2131230942;

    public static final int fb_2 = 2131230943;

    public static final int gmail = 2131230946;

    public static final int google_2 = 2131230947;

    public static final int greenprogress = 2131230953;

    public static final int hero_new_plans = 2131230954;

    public static final int ic__trash = 2131230955;

    public static final int ic_accept = 2131230956;

    public static final int ic_active_indicator = 2131230957;

    public static final int ic_add = 2131230958;

    public static final int ic_add_challenge = 2131230959;

    public static final int ic_add_photo = 2131230960;

    public static final int ic_add_power_solo = 2131230961;

    public static final int ic_ally_badge_hero = 2131230962;

    public static final int ic_ally_challenge_badge = 2131230963;

    public static final int ic_ally_drawable = 2131230964;

    public static final int ic_ant_design_trophy_filled = 2131230965;

    public static final int ic_archive_place_holder = 2131230966;

    public static final int ic_archive_recycler = 2131230967;

    public static final int ic_archive_toolbar = 2131230968;

    public static final int ic_archive_yellow = 2131230969;

    public static final int ic_back = 2131230970;

    public static final int ic_bad_guy_background = 2131230971;

    public static final int ic_bad_guy_badge = 2131230972;

    public static final int ic_bad_guy_badge_hero = 2131230973;

    public static final int ic_bad_guy_boss = 2131230974;

    public static final int ic_bad_guy_challenge = 2131230975;

    public static final int ic_bad_guy_drawable = 2131230976;

    public static final int ic_bad_guy_solo = 2131230977;

    public static final int ic_bad_guy_success = 2131230978;

    public static final int ic_bad_guys_rules = 2131230979;

    public static final int ic_badge = 2131230980;

    public static final int ic_battle_tip = 2131230981;

    public static final int ic_battle_tips = 2131230982;

    public static final int ic_battle_tips_dialog = 2131230983;

    public static final int ic_blue_arrow = 2131230984;

    public static final int ic_blue_arrow_right = 2131230985;

    public static final int ic_blue_badge = 2131230986;

    public static final int ic_blue_big_dot = 2131230987;

    public static final int ic_bonus = 2131230988;

    public static final int ic_bottom_nav_background = 2131230989;

    public static final int ic_calendar_small = 2131230990;

    public static final int ic_camera = 2131230991;

    public static final int ic_challenge_add = 2131230992;

    public static final int ic_challenge_place_holder = 2131230993;

    public static final int ic_challenge_yourself = 2131230994;

    public static final int ic_chart_dot = 2131230995;

    public static final int ic_check_for_squad = 2131230996;

    public static final int ic_check_news_letter = 2131230997;

    public static final int ic_circle_profile = 2131230999;

    public static final int ic_clock = 2131231000;

    public static final int ic_cloud_bottom = 2131231002;

    public static final int ic_contact = 2131231003;

    public static final int ic_create_challenge = 2131231004;

    public static final int ic_cup = 2131231005;

    public static final int ic_dashed_secret = 2131231006;

    public static final int ic_date_detail = 2131231007;

    public static final int ic_decline = 2131231008;

    public static final int ic_delete = 2131231009;

    public static final int ic_delete_profile = 2131231010;

    public static final int ic_devil_new = 2131231011;

    public static final int ic_direct_right = 2131231012;

    public static final int ic_direct_right_white = 2131231013;

    public static final int ic_discover_badge = 2131231014;

    public static final int ic_discover_more = 2131231015;

    public static final int ic_discover_selected_new = 2131231016;

    public static final int ic_discover_unselected_new = 2131231017;

    public static final int ic_dislike_not_selected = 2131231018;

    public static final int ic_dot_segment = 2131231019;

    public static final int ic_down_arrow = 2131231020;

    public static final int ic_duration = 2131231021;

    public static final int ic_edit_2 = 2131231022;

    public static final int ic_edit_image = 2131231023;

    public static final int ic_edit_profile = 2131231024;

    public static final int ic_edit_reflections = 2131231025;

    public static final int ic_emotional = 2131231026;

    public static final int ic_emotional_resilence = 2131231027;

    public static final int ic_emotional_shield = 2131231028;

    public static final int ic_epic_win = 2131231029;

    public static final int ic_epic_win_showcase = 2131231030;

    public static final int ic_eye = 2131231031;

    public static final int ic_eye_slash = 2131231032;

    public static final int ic_faq = 2131231033;

    public static final int ic_flame = 2131231034;

    public static final int ic_good_listener = 2131231035;

    public static final int ic_graph = 2131231036;

    public static final int ic_graph_info = 2131231037;

    public static final int ic_graph_shadow = 2131231038;

    public static final int ic_grateful = 2131231039;

    public static final int ic_green_badge = 2131231040;

    public static final int ic_group_112 = 2131231041;

    public static final int ic_hero = 2131231042;

    public static final int ic_hero2 = 2131231043;

    public static final int ic_heroic_potential = 2131231044;

    public static final int ic_human_yellow = 2131231045;

    public static final int ic_info = 2131231046;

    public static final int ic_invitees = 2131231047;

    public static final int ic_join_challenge = 2131231048;

    public static final int ic_launcher_background = 2131231050;

    public static final int ic_launcher_foreground = 2131231051;

    public static final int ic_lifebuoy_1 = 2131231052;

    public static final int ic_like = 2131231053;

    public static final int ic_like_not_selected = 2131231054;

    public static final int ic_like_showcase = 2131231055;

    public static final int ic_line_gray = 2131231056;

    public static final int ic_lock = 2131231067;

    public static final int ic_logout = 2131231068;

    public static final int ic_mail_2 = 2131231072;

    public static final int ic_mail_icon = 2131231073;

    public static final int ic_marker = 2131231074;

    public static final int ic_marnier_previous = 2131231075;

    public static final int ic_marniner_rect = 2131231076;

    public static final int ic_mental = 2131231077;

    public static final int ic_mental_resilence = 2131231078;

    public static final int ic_mental_shield = 2131231079;

    public static final int ic_more_challenge = 2131231080;

    public static final int ic_move_forward = 2131231081;

    public static final int ic_new_hero_sub = 2131231086;

    public static final int ic_new_player_sub = 2131231087;

    public static final int ic_next_tutorial = 2131231088;

    public static final int ic_no_notifications = 2131231089;

    public static final int ic_notes = 2131231090;

    public static final int ic_notes_new = 2131231091;

    public static final int ic_notification = 2131231092;

    public static final int ic_ph_notebook = 2131231093;

    public static final int ic_physical_reileince = 2131231095;

    public static final int ic_physical_shield = 2131231096;

    public static final int ic_place_holder = 2131231097;

    public static final int ic_placeholder_challenge = 2131231098;

    public static final int ic_play = 2131231099;

    public static final int ic_play_game = 2131231100;

    public static final int ic_play_white = 2131231101;

    public static final int ic_player = 2131231102;

    public static final int ic_player2 = 2131231103;

    public static final int ic_power = 2131231104;

    public static final int ic_power_up_badge_hero = 2131231105;

    public static final int ic_power_up_completed = 2131231106;

    public static final int ic_power_up_drawable = 2131231107;

    public static final int ic_power_up_large = 2131231108;

    public static final int ic_power_up_shadow = 2131231109;

    public static final int ic_power_up_success = 2131231110;

    public static final int ic_power_ups = 2131231111;

    public static final int ic_preference = 2131231112;

    public static final int ic_privacy = 2131231113;

    public static final int ic_profile = 2131231114;

    public static final int ic_profile_2user = 2131231115;

    public static final int ic_profile_2user_selected = 2131231116;

    public static final int ic_progress_quiz = 2131231117;

    public static final int ic_quest_activity = 2131231118;

    public static final int ic_quest_badge_hero = 2131231119;

    public static final int ic_quest_challenge = 2131231120;

    public static final int ic_quest_detail_new = 2131231121;

    public static final int ic_quest_drawable = 2131231122;

    public static final int ic_quest_solo = 2131231123;

    public static final int ic_radio_checked = 2131231124;

    public static final int ic_radio_unchecked = 2131231125;

    public static final int ic_receipt_text = 2131231126;

    public static final int ic_recruit = 2131231127;

    public static final int ic_rectangle_marnier_long = 2131231128;

    public static final int ic_refresh_ally = 2131231129;

    public static final int ic_refresh_cw = 2131231130;

    public static final int ic_res = 2131231131;

    public static final int ic_resilience = 2131231132;

    public static final int ic_score_thumb = 2131231133;

    public static final int ic_search = 2131231134;

    public static final int ic_search_background = 2131231135;

    public static final int ic_secrer_identity_icon = 2131231136;

    public static final int ic_secret_identity = 2131231137;

    public static final int ic_secret_lab = 2131231138;

    public static final int ic_secret_lab_selected = 2131231139;

    public static final int ic_secret_selected_new = 2131231140;

    public static final int ic_secret_top_shadow = 2131231141;

    public static final int ic_secret_unselected_new = 2131231142;

    public static final int ic_security_time = 2131231143;

    public static final int ic_security_time_unselected = 2131231144;

    public static final int ic_seek_out = 2131231145;

    public static final int ic_seekbar_thumb = 2131231146;

    public static final int ic_select_challenge = 2131231147;

    public static final int ic_selected = 2131231148;

    public static final int ic_selected_date = 2131231149;

    public static final int ic_selected_day = 2131231150;

    public static final int ic_selected_type = 2131231151;

    public static final int ic_setting = 2131231152;

    public static final int ic_shadow = 2131231153;

    public static final int ic_skip_tutorial = 2131231154;

    public static final int ic_sleep = 2131231155;

    public static final int ic_social_login_rect = 2131231156;

    public static final int ic_solo_play_tab_selected = 2131231157;

    public static final int ic_squad_selected_new = 2131231158;

    public static final int ic_squad_unselected_2 = 2131231159;

    public static final int ic_squad_unselected_new = 2131231160;

    public static final int ic_stopwatch_1 = 2131231161;

    public static final int ic_strength = 2131231162;

    public static final int ic_strength_resilience = 2131231163;

    public static final int ic_strength_shield = 2131231164;

    public static final int ic_sub = 2131231165;

    public static final int ic_suggestion_icon = 2131231166;

    public static final int ic_swipe_delete = 2131231167;

    public static final int ic_terms = 2131231168;

    public static final int ic_timer__2__1 = 2131231169;

    public static final int ic_trophy = 2131231170;

    public static final int ic_uncheck_news_letter = 2131231171;

    public static final int ic_union = 2131231172;

    public static final int ic_unlike = 2131231173;

    public static final int ic_unselected = 2131231174;

    public static final int ic_unselected_day = 2131231175;

    public static final int ic_unselected_type = 2131231176;

    public static final int ic_up_arrow_white = 2131231177;

    public static final int ic_user = 2131231178;

    public static final int ic_user_showcase = 2131231179;

    public static final int ic_win_the_day = 2131231180;

    public static final int ic_won_challenge = 2131231181;

    public static final int ic_won_the_day = 2131231182;

    public static final int join_squad = 2131231183;

    public static final int lightning_yellow_line = 2131231184;

    public static final int line_blue = 2131231185;

    public static final int mail = 2131231194;

    public static final int mail_2 = 2131231195;

    public static final int mariner_bg_stroke = 2131231196;

    public static final int mariner_ripple = 2131231197;

    public static final int more = 2131231217;

    public static final int new_resilience = 2131231256;

    public static final int new_resilience_big = 2131231257;

    public static final int no_connection = 2131231258;

    public static final int notification_icon = 2131231266;

    public static final int olso_grey_bg_stroke = 2131231272;

    public static final int password_selector = 2131231273;

    public static final int physical_resillience_ew = 2131231275;

    public static final int player_new_plan = 2131231276;

    public static final int power_up_bg = 2131231277;

    public static final int power_up_cell = 2131231278;

    public static final int quest_activity = 2131231279;

    public static final int quest_bg = 2131231280;

    public static final int quest_cell = 2131231281;

    public static final int quest_ctivity = 2131231282;

    public static final int register_background = 2131231283;

    public static final int rounded_layout = 2131231284;

    public static final int saffron_rect_20dp = 2131231285;

    public static final int score_background = 2131231286;

    public static final int score_thumb = 2131231287;

    public static final int secret_lab_selector = 2131231288;

    public static final int select_challenge = 2131231289;

    public static final int selector_radio = 2131231290;

    public static final int shield_bonus = 2131231291;

    public static final int solo_play_selector = 2131231292;

    public static final int splash_background = 2131231293;

    public static final int splash_logo = 2131231294;

    public static final int squad_play_selector = 2131231297;

    public static final int squad_unselected_test = 2131231298;

    public static final int store_download_progress = 2131231299;

    public static final int success_1 = 2131231421;

    public static final int unselected_bg_stroke_background = 2131231430;

    public static final int username_tutorial = 2131231425;

    public static final int white_rect = 2131231426;

    public static final int white_rect_20dp = 2131231427;

    public static final int white_smoke_rectangle_6dp = 2131231428;

    public static final int wild_sand_rect_10dp = 2131231429;
  }

  public static final class font {
    private font() {}

    public static final int source_sans3_black = 2131296256;

    public static final int source_sans3_black_italic = 2131296257;

    public static final int source_sans3_bold = 2131296258;

    public static final int source_sans3_bold_italic = 2131296259;

    public static final int source_sans3_extra_bold = 2131296260;

    public static final int source_sans3_extra_bold_italic = 2131296261;

    public static final int source_sans3_extra_light = 2131296262;

    public static final int source_sans3_extra_light_italic = 2131296263;

    public static final int source_sans3_italic = 2131296264;

    public static final int source_sans3_light = 2131296265;

    public static final int source_sans3_light_italic = 2131296266;

    public static final int source_sans3_medium = 2131296267;

    public static final int source_sans3_medium_italic = 2131296268;

    public static final int source_sans3_regular = 2131296269;

    public static final int source_sans3_semi_bold = 2131296270;

    public static final int source_sans3_semi_bold_italic = 2131296271;
  }

  public static final class id {
    private id() {}

    public static final int allyChallengeFragment = 2131361881;

    public static final int allySuccessFragment = 2131361882;

    public static final int badGuyChallengeFragment = 2131361903;

    public static final int badGuySuccessFragment3 = 2131361904;

    public static final int battleReportBadGuyFragment = 2131361908;

    public static final int bottom_navigation = 2131361917;

    public static final int bt_accept_challenge = 2131361935;

    public static final int bt_action_button = 2131361936;

    public static final int bt_attempt_quiz = 2131361937;

    public static final int bt_cancel_profile = 2131361938;

    public static final int bt_change_password = 2131361939;

    public static final int bt_checked_in = 2131361940;

    public static final int bt_completed_quest = 2131361941;

    public static final int bt_continue = 2131361942;

    public static final int bt_continue_goal = 2131361943;

    public static final int bt_create_account = 2131361944;

    public static final int bt_create_challenge_solo = 2131361945;

    public static final int bt_expanded_action_button = 2131361946;

    public static final int bt_im_sure = 2131361947;

    public static final int bt_keep_account = 2131361948;

    public static final int bt_keep_playing = 2131361949;

    public static final int bt_log_it_notes = 2131361950;

    public static final int bt_login = 2131361951;

    public static final int bt_more = 2131361952;

    public static final int bt_next = 2131361953;

    public static final int bt_play = 2131361954;

    public static final int bt_request_aproval = 2131361955;

    public static final int bt_reset_password = 2131361956;

    public static final int bt_save_changes = 2131361957;

    public static final int bt_save_changes_profile = 2131361958;

    public static final int bt_select_new_challenge = 2131361959;

    public static final int bt_send_forgot_password = 2131361960;

    public static final int bt_start_quiz = 2131361961;

    public static final int bt_submit = 2131361962;

    public static final int bt_update_account = 2131361963;

    public static final int bt_verify = 2131361964;

    public static final int bt_yes = 2131361965;

    public static final int changePasswordFragment = 2131361996;

    public static final int chooseGoalsFragment = 2131362000;

    public static final int civ_goals = 2131362007;

    public static final int civ_power_up_badges = 2131362008;

    public static final int civ_reflection_image = 2131362009;

    public static final int civ_reflection_image_dummy = 2131362010;

    public static final int civ_skill_badge = 2131362011;

    public static final int contactUsFragment = 2131362037;

    public static final int container = 2131362038;

    public static final int container_challenge = 2131362039;

    public static final int container_challenge_status = 2131362040;

    public static final int container_discover = 2131362041;

    public static final int container_goals_super = 2131362042;

    public static final int container_more_challenges = 2131362043;

    public static final int container_quiz = 2131362044;

    public static final int container_science_card = 2131362045;

    public static final int container_setting = 2131362046;

    public static final int container_solo_play = 2131362047;

    public static final int create_activity = 2131362060;

    public static final int cv_active_squads = 2131362065;

    public static final int cv_add_photo_challenge = 2131362066;

    public static final int cv_bad_guy_tagged_strength = 2131362067;

    public static final int cv_battle_strategy = 2131362068;

    public static final int cv_battle_tips = 2131362069;

    public static final int cv_daily_reminder_pref = 2131362070;

    public static final int cv_drag_solo = 2131362071;

    public static final int cv_empty_card = 2131362072;

    public static final int cv_free = 2131362073;

    public static final int cv_free_trial_card = 2131362074;

    public static final int cv_heck_yeah = 2131362075;

    public static final int cv_hero_account_type = 2131362076;

    public static final int cv_hero_card_hero = 2131362077;

    public static final int cv_hero_card_player = 2131362078;

    public static final int cv_image_detail_invite = 2131362079;

    public static final int cv_more_challenge_cell = 2131362080;

    public static final int cv_more_challenges = 2131362081;

    public static final int cv_more_challenges_goal = 2131362082;

    public static final int cv_neither_agree_nor_disagree = 2131362083;

    public static final int cv_no_way = 2131362084;

    public static final int cv_notifications_pref = 2131362085;

    public static final int cv_open_camera = 2131362086;

    public static final int cv_open_gallery = 2131362087;

    public static final int cv_plans = 2131362088;

    public static final int cv_player_account_type = 2131362089;

    public static final int cv_player_card = 2131362090;

    public static final int cv_reminder_time_pref = 2131362091;

    public static final int cv_settings = 2131362092;

    public static final int cv_settings_pref = 2131362093;

    public static final int cv_solo_details = 2131362094;

    public static final int cv_somewhat_agree = 2131362095;

    public static final int cv_somewhat_disagree = 2131362096;

    public static final int cv_squad_detail = 2131362097;

    public static final int cv_squad_goal = 2131362098;

    public static final int cv_tab_discover = 2131362099;

    public static final int discoverFragment = 2131362135;

    public static final int dots_indicator = 2131362141;

    public static final int et_battle_strategy_create_activity = 2131362169;

    public static final int et_confirm_password_change = 2131362172;

    public static final int et_confirm_password_reset = 2131362173;

    public static final int et_custom_goal = 2131362174;

    public static final int et_desc_create_activity = 2131362176;

    public static final int et_email_address_profile = 2131362177;

    public static final int et_email_forgot_password = 2131362178;

    public static final int et_email_register = 2131362179;

    public static final int et_epic_win_challenge = 2131362180;

    public static final int et_first_name_profile = 2131362182;

    public static final int et_first_name_register = 2131362183;

    public static final int et_goal_area = 2131362184;

    public static final int et_last_name_profile = 2131362185;

    public static final int et_last_name_register = 2131362186;

    public static final int et_new_password_change = 2131362188;

    public static final int et_new_password_reset = 2131362189;

    public static final int et_notes = 2131362190;

    public static final int et_old_password_change = 2131362191;

    public static final int et_parent_teacher_mail_register = 2131362192;

    public static final int et_passcode = 2131362193;

    public static final int et_password_login = 2131362194;

    public static final int et_password_register = 2131362195;

    public static final int et_player_mail_register = 2131362197;

    public static final int et_promo_code = 2131362200;

    public static final int et_search_challenges = 2131362201;

    public static final int et_secret_identity = 2131362202;

    public static final int et_special_code_profile = 2131362203;

    public static final int et_title_create_activity = 2131362205;

    public static final int et_title_create_challenge = 2131362206;

    public static final int et_user_name_login = 2131362207;

    public static final int et_user_name_register = 2131362208;

    public static final int fb_create = 2131362219;

    public static final int fb_login = 2131362220;

    public static final int fcsv_title_container = 2131362221;

    public static final int fscv_id = 2131362245;

    public static final int fscv_title = 2131362246;

    public static final int goalAreaFragment = 2131362255;

    public static final int goalsFragment = 2131362256;

    public static final int goals_nav_graph = 2131362257;

    public static final int icon_close = 2131362287;

    public static final int iv_accept_squad_invitation = 2131362309;

    public static final int iv_action_button_end = 2131362310;

    public static final int iv_add_activity_squad = 2131362311;

    public static final int iv_add_challenge_explore = 2131362312;

    public static final int iv_add_challenge_icon = 2131362313;

    public static final int iv_add_challenge_play = 2131362314;

    public static final int iv_add_challenge_solo = 2131362315;

    public static final int iv_add_power_up_solo_list_tab = 2131362316;

    public static final int iv_add_squad_bad = 2131362317;

    public static final int iv_ally_badge_solo = 2131362318;

    public static final int iv_ally_squad = 2131362319;

    public static final int iv_archive = 2131362320;

    public static final int iv_arrow = 2131362321;

    public static final int iv_arrow_reminder_pref = 2131362322;

    public static final int iv_arrow_setting_pref = 2131362323;

    public static final int iv_back = 2131362324;

    public static final int iv_bad_guy_badge_solo = 2131362325;

    public static final int iv_bad_guy_badge_squad = 2131362326;

    public static final int iv_badge_ally = 2131362327;

    public static final int iv_badge_ally_1 = 2131362328;

    public static final int iv_badge_ally_2 = 2131362329;

    public static final int iv_badge_power_up = 2131362330;

    public static final int iv_badge_quest_1 = 2131362331;

    public static final int iv_badge_quest_2 = 2131362332;

    public static final int iv_battle_tips = 2131362333;

    public static final int iv_blue_bog_dot = 2131362334;

    public static final int iv_code_profile = 2131362335;

    public static final int iv_decline_squad_invite = 2131362336;

    public static final int iv_delete_activity = 2131362337;

    public static final int iv_delete_reflections = 2131362338;

    public static final int iv_dob_profile = 2131362339;

    public static final int iv_done_rule = 2131362340;

    public static final int iv_done_select_account = 2131362341;

    public static final int iv_edit_activity = 2131362342;

    public static final int iv_edit_reflections = 2131362343;

    public static final int iv_email_profile = 2131362344;

    public static final int iv_epic_win_solo = 2131362345;

    public static final int iv_fb_create_account = 2131362346;

    public static final int iv_fb_login = 2131362347;

    public static final int iv_first_name_profile = 2131362348;

    public static final int iv_gmail_create_account = 2131362349;

    public static final int iv_gmail_login = 2131362350;

    public static final int iv_heroic_rules = 2131362351;

    public static final int iv_icon_bad_guy = 2131362352;

    public static final int iv_image_active_squad = 2131362353;

    public static final int iv_image_more_challenge = 2131362354;

    public static final int iv_image_rules = 2131362355;

    public static final int iv_last_name_profile = 2131362356;

    public static final int iv_like_power_up = 2131362357;

    public static final int iv_mail_create_account = 2131362358;

    public static final int iv_notification = 2131362359;

    public static final int iv_plan_type = 2131362360;

    public static final int iv_play_games = 2131362361;

    public static final int iv_play_games2 = 2131362362;

    public static final int iv_play_solo = 2131362363;

    public static final int iv_play_suggested = 2131362364;

    public static final int iv_power = 2131362365;

    public static final int iv_power_up_1_badge_solo = 2131362366;

    public static final int iv_power_up_1_badge_squad = 2131362367;

    public static final int iv_power_up_2_badge__solo = 2131362368;

    public static final int iv_power_up_2_badge__squad = 2131362369;

    public static final int iv_power_up_3_badge_solo = 2131362370;

    public static final int iv_power_up_3_badge_squad = 2131362371;

    public static final int iv_profile_squad_play = 2131362372;

    public static final int iv_quest_badge_solo = 2131362373;

    public static final int iv_quest_squad = 2131362374;

    public static final int iv_receipt = 2131362375;

    public static final int iv_refresh_ally_question = 2131362376;

    public static final int iv_rules = 2131362377;

    public static final int iv_science_card = 2131362378;

    public static final int iv_setting = 2131362379;

    public static final int iv_shield_resilence = 2131362380;

    public static final int iv_strength_assigned = 2131362381;

    public static final int iv_strength_tagged = 2131362382;

    public static final int iv_unlike_power_up = 2131362383;

    public static final int iv_upload_icon = 2131362384;

    public static final int layout_add_power_up_solo_list = 2131362391;

    public static final int layout_no_activity = 2131362392;

    public static final int layout_solo_library_power_up = 2131362393;

    public static final int layout_title = 2131362394;

    public static final int libraryDiscoverFragment = 2131362399;

    public static final int line_chart_history = 2131362403;

    public static final int ll_actions_squad = 2131362409;

    public static final int ll_active_sub_detail = 2131362410;

    public static final int ll_active_tab = 2131362411;

    public static final int ll_archive_solo = 2131362412;

    public static final int ll_bad_guy_default_badge = 2131362413;

    public static final int ll_bad_guy_detail = 2131362414;

    public static final int ll_battle_strategy = 2131362415;

    public static final int ll_bonus = 2131362416;

    public static final int ll_bottom_cell = 2131362417;

    public static final int ll_cell_title_with_squad_name = 2131362418;

    public static final int ll_challenge_invite = 2131362419;

    public static final int ll_challenge_showcase = 2131362420;

    public static final int ll_challenges_squad = 2131362421;

    public static final int ll_completed_tab = 2131362422;

    public static final int ll_create_social_media = 2131362423;

    public static final int ll_drag_reflections = 2131362424;

    public static final int ll_email_register = 2131362425;

    public static final int ll_email_update = 2131362426;

    public static final int ll_end_date_details = 2131362427;

    public static final int ll_epic_win_showcase = 2131362428;

    public static final int ll_epic_win_solo = 2131362429;

    public static final int ll_epic_win_squad = 2131362430;

    public static final int ll_goal_cell = 2131362431;

    public static final int ll_goal_list = 2131362432;

    public static final int ll_goal_secret_lab_cell = 2131362433;

    public static final int ll_history_rest_data = 2131362434;

    public static final int ll_invitees_detail = 2131362435;

    public static final int ll_layout_badge_success = 2131362436;

    public static final int ll_like_showcase = 2131362437;

    public static final int ll_name_toolbar = 2131362438;

    public static final int ll_no_notificatons = 2131362439;

    public static final int ll_no_quiz_results = 2131362440;

    public static final int ll_notification_2 = 2131362441;

    public static final int ll_parent_teacher_mail_register = 2131362442;

    public static final int ll_profile_lower_cell = 2131362443;

    public static final int ll_progress_cell = 2131362444;

    public static final int ll_quest = 2131362445;

    public static final int ll_quest_create_quest = 2131362446;

    public static final int ll_quest_science_card = 2131362447;

    public static final int ll_reflections = 2131362448;

    public static final int ll_resilience_score = 2131362449;

    public static final int ll_root = 2131362450;

    public static final int ll_science_card = 2131362451;

    public static final int ll_science_cell = 2131362452;

    public static final int ll_secret_showcase = 2131362453;

    public static final int ll_see_all = 2131362454;

    public static final int ll_skill_badge_cell = 2131362455;

    public static final int ll_skill_badge_detail = 2131362456;

    public static final int ll_start_date_active = 2131362457;

    public static final int ll_start_date_details = 2131362458;

    public static final int ll_streak = 2131362459;

    public static final int ll_streak_solo = 2131362460;

    public static final int ll_streak_squad = 2131362461;

    public static final int ll_username_update = 2131362462;

    public static final int ll_verification_otp = 2131362463;

    public static final int ll_verify_email_link = 2131362464;

    public static final int ll_weekdays_squad = 2131362465;

    public static final int lottieLoader = 2131362469;

    public static final int manageSettingFragment = 2131362472;

    public static final int moreActivitiesFragment = 2131362514;

    public static final int moreChallengeFragment = 2131362515;

    public static final int nav_graph_challenge_status = 2131362545;

    public static final int nav_graph_challenges = 2131362546;

    public static final int nav_graph_create_challenge = 2131362547;

    public static final int nav_graph_discover = 2131362548;

    public static final int nav_graph_home = 2131362549;

    public static final int nav_graph_quiz = 2131362550;

    public static final int nav_graph_science_card = 2131362551;

    public static final int nav_graph_settings = 2131362552;

    public static final int nav_graph_solo_paly = 2131362553;

    public static final int notesFragment = 2131362572;

    public static final int nsv_ally = 2131362576;

    public static final int nsv_bad_guy = 2131362577;

    public static final int nsv_more_challenges = 2131362578;

    public static final int nsv_power_up = 2131362579;

    public static final int nsv_quest = 2131362580;

    public static final int nsv_squad = 2131362581;

    public static final int pie_chart_resilience = 2131362602;

    public static final int powerUpChallengeFragment = 2131362613;

    public static final int powerUpSuccessFragment = 2131362614;

    public static final int preferenceFragment = 2131362615;

    public static final int profileFragment = 2131362620;

    public static final int progressSoloFragment = 2131362622;

    public static final int progress_score_quiz = 2131362626;

    public static final int questChallengeFragment = 2131362627;

    public static final int questSuccessFragment = 2131362628;

    public static final int quizInfoFragment = 2131362629;

    public static final int quizQuestionsFragment = 2131362630;

    public static final int quizScoreFragment = 2131362631;

    public static final int radio_battle_fail = 2131362634;

    public static final int radio_battle_win = 2131362635;

    public static final int radio_boss = 2131362636;

    public static final int radio_group_battle_report = 2131362637;

    public static final int radio_rate_bad_guy = 2131362638;

    public static final int radio_vanquished = 2131362639;

    public static final int radio_villain = 2131362640;

    public static final int reflectionFragment = 2131362644;

    public static final int reminderTimeFragment = 2131362645;

    public static final int rl_action_1 = 2131362654;

    public static final int rl_active_solo_play = 2131362655;

    public static final int rl_bonus_badge = 2131362656;

    public static final int rl_bottom_indicators = 2131362657;

    public static final int rl_cell_question_ally = 2131362658;

    public static final int rl_circle_squad = 2131362659;

    public static final int rl_discover_indicator = 2131362660;

    public static final int rl_emotional_cell = 2131362661;

    public static final int rl_games_cell = 2131362662;

    public static final int rl_header_games_cell = 2131362663;

    public static final int rl_image_ally = 2131362664;

    public static final int rl_image_goal = 2131362665;

    public static final int rl_image_quiz_question = 2131362666;

    public static final int rl_image_secret = 2131362667;

    public static final int rl_image_solo = 2131362668;

    public static final int rl_image_squad = 2131362669;

    public static final int rl_invite_detail_scroll = 2131362670;

    public static final int rl_library = 2131362671;

    public static final int rl_mental_cell = 2131362672;

    public static final int rl_nested_cell_challnege = 2131362673;

    public static final int rl_no_data_challenges = 2131362674;

    public static final int rl_no_data_reflections = 2131362675;

    public static final int rl_no_data_solo = 2131362676;

    public static final int rl_no_data_squad = 2131362677;

    public static final int rl_no_profile_squad = 2131362678;

    public static final int rl_physical_cell = 2131362679;

    public static final int rl_plans = 2131362680;

    public static final int rl_power_up_cell = 2131362681;

    public static final int rl_power_up_view_more_squad = 2131362682;

    public static final int rl_power_up_view_more_squad_2 = 2131362683;

    public static final int rl_questions_cell = 2131362684;

    public static final int rl_reminder_time = 2131362685;

    public static final int rl_right_view = 2131362686;

    public static final int rl_root_game_cell = 2131362687;

    public static final int rl_secret_lab_indicator = 2131362688;

    public static final int rl_social_cell = 2131362689;

    public static final int rl_solo_indicator = 2131362690;

    public static final int rl_solo_play_cell = 2131362691;

    public static final int rl_solo_suggestions_explore = 2131362692;

    public static final int rl_squad_indicator = 2131362693;

    public static final int rl_squad_invite = 2131362694;

    public static final int rl_squad_no_data = 2131362695;

    public static final int rl_squad_play_cell = 2131362696;

    public static final int rl_strength_assigned = 2131362697;

    public static final int rl_strength_tagged_bad_guy = 2131362698;

    public static final int rl_strength_tagged_power_up = 2131362699;

    public static final int rl_strength_tagged_quest = 2131362700;

    public static final int rl_tl_super = 2131362701;

    public static final int rl_toolbar = 2131362702;

    public static final int rl_type_cell = 2131362703;

    public static final int rootView = 2131362705;

    public static final int rv_active_squads_discover = 2131362709;

    public static final int rv_archived_solo = 2131362710;

    public static final int rv_archived_squad = 2131362711;

    public static final int rv_completed_solo = 2131362712;

    public static final int rv_completed_squads_discover = 2131362713;

    public static final int rv_days_quest_create_activity = 2131362714;

    public static final int rv_declined_history = 2131362715;

    public static final int rv_emotional_challenge = 2131362716;

    public static final int rv_feature_upgrade_dialog = 2131362717;

    public static final int rv_features = 2131362718;

    public static final int rv_features_account = 2131362719;

    public static final int rv_goals = 2131362720;

    public static final int rv_horizontal_power_ups_squad = 2131362721;

    public static final int rv_invites_library = 2131362722;

    public static final int rv_mental_challenge = 2131362723;

    public static final int rv_more_activities = 2131362724;

    public static final int rv_nested_challenge_solo = 2131362725;

    public static final int rv_notifications = 2131362726;

    public static final int rv_other_games_squad = 2131362727;

    public static final int rv_physical_challenge = 2131362728;

    public static final int rv_plans = 2131362729;

    public static final int rv_power_types = 2131362730;

    public static final int rv_power_ups_more = 2131362731;

    public static final int rv_reflections = 2131362732;

    public static final int rv_rules = 2131362733;

    public static final int rv_science_card = 2131362734;

    public static final int rv_see_all_history = 2131362735;

    public static final int rv_select_challenge = 2131362736;

    public static final int rv_setting = 2131362737;

    public static final int rv_skill_badge = 2131362738;

    public static final int rv_social_challenge = 2131362739;

    public static final int rv_solo_active = 2131362740;

    public static final int rv_squads_invite_active = 2131362741;

    public static final int rv_streak_solo = 2131362742;

    public static final int rv_streak_squad = 2131362743;

    public static final int rv_suggested_challenge_library = 2131362744;

    public static final int rv_vertical_challenges = 2131362745;

    public static final int scienceCardDetailFragment = 2131362752;

    public static final int scienceCardFragment = 2131362753;

    public static final int secretLabFragment = 2131362772;

    public static final int seeAllFragment = 2131362773;

    public static final int seekBar1 = 2131362774;

    public static final int seekbar_challenge_mindset = 2131362775;

    public static final int seekbar_emotional_control = 2131362776;

    public static final int seekbar_optimism = 2131362777;

    public static final int seekbar_problem_solving = 2131362778;

    public static final int seekbar_questions = 2131362779;

    public static final int seekbar_self_efficency = 2131362780;

    public static final int seekbar_sense_of_purpose = 2131362781;

    public static final int seekbar_social_connectedness = 2131362782;

    public static final int selectChallengeFragment = 2131362783;

    public static final int settingFragment2 = 2131362791;

    public static final int shimmer_ally = 2131362794;

    public static final int shimmer_bad_guy = 2131362795;

    public static final int shimmer_goal = 2131362796;

    public static final int shimmer_goal_list = 2131362797;

    public static final int shimmer_invite_detail = 2131362798;

    public static final int shimmer_library = 2131362799;

    public static final int shimmer_manage_sub = 2131362800;

    public static final int shimmer_more_challenges = 2131362801;

    public static final int shimmer_power_up = 2131362802;

    public static final int shimmer_pref = 2131362803;

    public static final int shimmer_profile = 2131362804;

    public static final int shimmer_progress = 2131362805;

    public static final int shimmer_quest = 2131362806;

    public static final int shimmer_questions = 2131362807;

    public static final int shimmer_quiz_results = 2131362808;

    public static final int shimmer_reflections = 2131362809;

    public static final int shimmer_reminder_time = 2131362810;

    public static final int shimmer_science_card = 2131362811;

    public static final int shimmer_science_detail = 2131362812;

    public static final int shimmer_see_all = 2131362813;

    public static final int shimmer_select_challenge = 2131362814;

    public static final int shimmer_solo_play = 2131362815;

    public static final int shimmer_squad = 2131362816;

    public static final int shimmer_squad_play = 2131362817;

    public static final int soloPlayFragment = 2131362838;

    public static final int sp_strength_to_build = 2131362840;

    public static final int sp_strength_to_build_challenge = 2131362841;

    public static final int spinner_newsletter = 2131362845;

    public static final int squadDiscoverFragment = 2131362852;

    public static final int squadPlayFragments = 2131362853;

    public static final int sv_horizontal_power_ups_squad = 2131362883;

    public static final int sv_manage_sub = 2131362884;

    public static final int sv_pref = 2131362885;

    public static final int sv_profile = 2131362886;

    public static final int sv_quiz_results = 2131362887;

    public static final int sv_science_detail_cell = 2131362888;

    public static final int sv_select_challenge = 2131362889;

    public static final int sw_daily_reminder_pref = 2131362890;

    public static final int sw_notification_pref = 2131362891;

    public static final int sw_reminder_pref = 2131362892;

    public static final int swipe_layout = 2131362893;

    public static final int tab_discover = 2131362895;

    public static final int tab_icon = 2131362896;

    public static final int tab_library = 2131362897;

    public static final int tab_solo_play = 2131362898;

    public static final int til_password_register = 2131362938;

    public static final int title_no_activity = 2131362942;

    public static final int tl_add_challenge = 2131362944;

    public static final int tl_challenge_list = 2131362948;

    public static final int tl_challenge_status = 2131362949;

    public static final int tl_challenges = 2131362950;

    public static final int tl_create_challenge = 2131362952;

    public static final int tl_goal = 2131362955;

    public static final int tl_home_2 = 2131362956;

    public static final int tl_invite_details = 2131362957;

    public static final int tl_more_challenges = 2131362958;

    public static final int tl_new_rules = 2131362960;

    public static final int tl_notification = 2131362961;

    public static final int tl_quiz = 2131362965;

    public static final int tl_rules = 2131362966;

    public static final int tl_science_card = 2131362967;

    public static final int tl_see_all_history = 2131362968;

    public static final int tl_select_account_type = 2131362969;

    public static final int tl_super = 2131362971;

    public static final int tl_super_2 = 2131362972;

    public static final int toast_container = 2131362973;

    public static final int toolbar_battle = 2131362976;

    public static final int toolbar_home = 2131362977;

    public static final int toolbar_rules = 2131362978;

    public static final int toolbar_settings = 2131362979;

    public static final int tvAction = 2131362994;

    public static final int tvContent = 2131362995;

    public static final int tvIconName = 2131362996;

    public static final int tv_action_text = 2131362997;

    public static final int tv_action_text_expanded = 2131362998;

    public static final int tv_action_toolbar = 2131362999;

    public static final int tv_action_toolbar_dummy = 2131363000;

    public static final int tv_active_challenege_text = 2131363001;

    public static final int tv_active_squad_text = 2131363002;

    public static final int tv_active_sub_next_billing_date = 2131363003;

    public static final int tv_active_untill = 2131363004;

    public static final int tv_archive_solo_text = 2131363005;

    public static final int tv_archive_squad_text = 2131363006;

    public static final int tv_bad_guy_desc = 2131363007;

    public static final int tv_bad_guy_details = 2131363008;

    public static final int tv_bad_guy_tagged_strength = 2131363009;

    public static final int tv_battle_strategy_bad_guy = 2131363010;

    public static final int tv_battle_tips = 2131363011;

    public static final int tv_battle_tips_bad_guy = 2131363012;

    public static final int tv_body_active_squad = 2131363013;

    public static final int tv_body_bad_guy = 2131363014;

    public static final int tv_body_epic = 2131363015;

    public static final int tv_body_power_up = 2131363016;

    public static final int tv_body_rules = 2131363017;

    public static final int tv_body_rules_text = 2131363018;

    public static final int tv_body_squad_invite = 2131363019;

    public static final int tv_body_verification = 2131363020;

    public static final int tv_cance_sub = 2131363021;

    public static final int tv_cancel_sheet = 2131363022;

    public static final int tv_challenge_body = 2131363023;

    public static final int tv_challenge_invite_text = 2131363024;

    public static final int tv_challenge_invite_text_library = 2131363025;

    public static final int tv_challenge_mindset_score = 2131363026;

    public static final int tv_challenge_text = 2131363027;

    public static final int tv_challenge_title = 2131363028;

    public static final int tv_challenge_won_name = 2131363029;

    public static final int tv_choose_info_text = 2131363030;

    public static final int tv_choose_later = 2131363031;

    public static final int tv_completed_solo_text = 2131363032;

    public static final int tv_completed_squad_text = 2131363033;

    public static final int tv_date_dob = 2131363034;

    public static final int tv_date_marker = 2131363035;

    public static final int tv_date_notification = 2131363036;

    public static final int tv_date_prefix = 2131363037;

    public static final int tv_date_reflection = 2131363038;

    public static final int tv_days_squad = 2131363039;

    public static final int tv_days_text_create_activity = 2131363040;

    public static final int tv_decline_challenge_invite_text_history = 2131363041;

    public static final int tv_default_value_strength = 2131363042;

    public static final int tv_delete_account = 2131363043;

    public static final int tv_delete_account_profile = 2131363044;

    public static final int tv_delete_desc = 2131363045;

    public static final int tv_desc_quest = 2131363046;

    public static final int tv_description_detail = 2131363047;

    public static final int tv_description_power_up = 2131363048;

    public static final int tv_detail_won_challenge = 2131363049;

    public static final int tv_discover_count = 2131363050;

    public static final int tv_discover_count_solo = 2131363051;

    public static final int tv_dismiss_security = 2131363052;

    public static final int tv_dob_profile = 2131363053;

    public static final int tv_email_register = 2131363054;

    public static final int tv_emotional_control_score = 2131363055;

    public static final int tv_empty_card_title = 2131363056;

    public static final int tv_end_date_details = 2131363057;

    public static final int tv_epic_win_2_detail = 2131363058;

    public static final int tv_epic_win_challenge = 2131363059;

    public static final int tv_epic_win_detail = 2131363060;

    public static final int tv_epic_win_nmae = 2131363061;

    public static final int tv_epic_win_solo = 2131363062;

    public static final int tv_epic_win_squad = 2131363063;

    public static final int tv_error_promo = 2131363064;

    public static final int tv_error_text = 2131363065;

    public static final int tv_fb = 2131363066;

    public static final int tv_features = 2131363067;

    public static final int tv_first_name_register = 2131363068;

    public static final int tv_forgot_password_login = 2131363069;

    public static final int tv_free_trial_days_left = 2131363070;

    public static final int tv_free_trial_text_promo = 2131363071;

    public static final int tv_game_title_squad = 2131363072;

    public static final int tv_game_type_cell = 2131363073;

    public static final int tv_goal_area = 2131363074;

    public static final int tv_goal_area_goal = 2131363075;

    public static final int tv_goal_title = 2131363076;

    public static final int tv_greeting_squad_play = 2131363077;

    public static final int tv_how_to_play_text = 2131363078;

    public static final int tv_in_app_message = 2131363079;

    public static final int tv_info_play_no_data = 2131363080;

    public static final int tv_invitees_detail = 2131363081;

    public static final int tv_label = 2131363082;

    public static final int tv_last_name_register = 2131363083;

    public static final int tv_later_ally = 2131363084;

    public static final int tv_later_quest = 2131363085;

    public static final int tv_login_create_dob = 2131363086;

    public static final int tv_login_register = 2131363087;

    public static final int tv_login_register_13 = 2131363088;

    public static final int tv_message = 2131363089;

    public static final int tv_month_dob = 2131363090;

    public static final int tv_name_secret = 2131363091;

    public static final int tv_name_squad_play = 2131363092;

    public static final int tv_negative = 2131363093;

    public static final int tv_newsletter_profile = 2131363094;

    public static final int tv_newsletter_regsister = 2131363095;

    public static final int tv_next_bill_date = 2131363096;

    public static final int tv_no_archive = 2131363097;

    public static final int tv_no_skill_badge = 2131363098;

    public static final int tv_no_thanks = 2131363099;

    public static final int tv_no_thanks_bad_guy = 2131363100;

    public static final int tv_not_yet_claim_epic = 2131363101;

    public static final int tv_note_reflection = 2131363102;

    public static final int tv_notes_length = 2131363103;

    public static final int tv_notification_count_1 = 2131363104;

    public static final int tv_ok_error = 2131363105;

    public static final int tv_ok_in_app = 2131363106;

    public static final int tv_optimism_score = 2131363107;

    public static final int tv_out_of = 2131363108;

    public static final int tv_passcode_send_to_text = 2131363109;

    public static final int tv_password_register = 2131363110;

    public static final int tv_past_results_progress = 2131363111;

    public static final int tv_plan_end_date_incative = 2131363112;

    public static final int tv_plan_info = 2131363113;

    public static final int tv_plan_price2 = 2131363114;

    public static final int tv_plan_start_date = 2131363115;

    public static final int tv_positive = 2131363116;

    public static final int tv_power_up_text = 2131363117;

    public static final int tv_previous_question = 2131363118;

    public static final int tv_price_hero = 2131363119;

    public static final int tv_price_hero_2 = 2131363120;

    public static final int tv_price_upgrade = 2131363121;

    public static final int tv_privacy_dob = 2131363122;

    public static final int tv_privacy_login = 2131363123;

    public static final int tv_privacy_register = 2131363124;

    public static final int tv_problem_solving_score = 2131363125;

    public static final int tv_profile_squad = 2131363126;

    public static final int tv_promo_code = 2131363127;

    public static final int tv_quest_science_card = 2131363128;

    public static final int tv_question_ally = 2131363129;

    public static final int tv_question_number = 2131363130;

    public static final int tv_quests_details = 2131363131;

    public static final int tv_quiz_question = 2131363132;

    public static final int tv_recruit_body = 2131363133;

    public static final int tv_recruit_title = 2131363134;

    public static final int tv_register_login = 2131363135;

    public static final int tv_reminder_time_value = 2131363136;

    public static final int tv_resend_mail = 2131363137;

    public static final int tv_resilience_body = 2131363138;

    public static final int tv_resilience_detail = 2131363139;

    public static final int tv_resilience_score = 2131363140;

    public static final int tv_resilience_title = 2131363141;

    public static final int tv_rule_body = 2131363142;

    public static final int tv_rule_title = 2131363143;

    public static final int tv_science_card_detail = 2131363144;

    public static final int tv_science_card_title = 2131363145;

    public static final int tv_score_marker = 2131363146;

    public static final int tv_score_quiz = 2131363147;

    public static final int tv_secret_body = 2131363148;

    public static final int tv_secret_title = 2131363149;

    public static final int tv_see_all = 2131363150;

    public static final int tv_see_all_completed_solo_challenges = 2131363151;

    public static final int tv_see_all_completed_squad_challenges = 2131363152;

    public static final int tv_see_all_emotional_challenges = 2131363153;

    public static final int tv_see_all_metal_challenges = 2131363154;

    public static final int tv_see_all_paused_solo_challenges = 2131363155;

    public static final int tv_see_all_paused_squad_challenges = 2131363156;

    public static final int tv_see_all_physical_challenges = 2131363157;

    public static final int tv_see_all_social_challenges = 2131363158;

    public static final int tv_see_invite_squad = 2131363159;

    public static final int tv_seek_out_body = 2131363160;

    public static final int tv_self_efficency_score = 2131363161;

    public static final int tv_sense_of_purpose_score = 2131363162;

    public static final int tv_setting_title = 2131363163;

    public static final int tv_skill_badge = 2131363164;

    public static final int tv_skill_badge_detail = 2131363165;

    public static final int tv_skill_badge_text = 2131363166;

    public static final int tv_social_connectedness = 2131363167;

    public static final int tv_specific_goal = 2131363168;

    public static final int tv_splash_logo = 2131363169;

    public static final int tv_squad_invitation_text = 2131363170;

    public static final int tv_squad_invite_active_text = 2131363171;

    public static final int tv_squad_name_toolbar = 2131363172;

    public static final int tv_start_date_challenge = 2131363173;

    public static final int tv_start_date_details = 2131363174;

    public static final int tv_started_at_player = 2131363175;

    public static final int tv_streak_number = 2131363176;

    public static final int tv_streak_value = 2131363177;

    public static final int tv_strength_tagged_bad_guy = 2131363178;

    public static final int tv_strength_to_build = 2131363179;

    public static final int tv_strength_to_build_challenge = 2131363180;

    public static final int tv_strength_value_default_quest = 2131363181;

    public static final int tv_sub_title_active_squad = 2131363182;

    public static final int tv_tagged_value_bad_guy = 2131363183;

    public static final int tv_take_quiz = 2131363184;

    public static final int tv_terms_dob = 2131363185;

    public static final int tv_terms_login = 2131363186;

    public static final int tv_terms_register = 2131363187;

    public static final int tv_text_date = 2131363188;

    public static final int tv_text_specific_goal = 2131363189;

    public static final int tv_time_reflection = 2131363190;

    public static final int tv_time_subtext = 2131363191;

    public static final int tv_title = 2131363192;

    public static final int tv_title_active_squad = 2131363193;

    public static final int tv_title_activity_solo = 2131363194;

    public static final int tv_title_bad_guy = 2131363195;

    public static final int tv_title_challenge = 2131363196;

    public static final int tv_title_notification = 2131363197;

    public static final int tv_title_play_no_data = 2131363198;

    public static final int tv_title_power_up = 2131363199;

    public static final int tv_title_quest = 2131363200;

    public static final int tv_title_reflections = 2131363201;

    public static final int tv_title_rules_text = 2131363202;

    public static final int tv_title_science_card_detail = 2131363203;

    public static final int tv_title_squad_invite = 2131363204;

    public static final int tv_title_text_dialog = 2131363205;

    public static final int tv_title_text_rules = 2131363206;

    public static final int tv_title_toolbar_2 = 2131363207;

    public static final int tv_title_toolbar_greeting = 2131363208;

    public static final int tv_title_toolbar_name = 2131363209;

    public static final int tv_title_verification = 2131363210;

    public static final int tv_toast_title = 2131363211;

    public static final int tv_trial_end = 2131363212;

    public static final int tv_trial_start_date = 2131363213;

    public static final int tv_type_reflection = 2131363214;

    public static final int tv_type_text = 2131363215;

    public static final int tv_unlock_body = 2131363216;

    public static final int tv_unlock_text = 2131363217;

    public static final int tv_update = 2131363218;

    public static final int tv_upgrade_manage_setting = 2131363219;

    public static final int tv_user_name_profile = 2131363220;

    public static final int tv_vanquished_text = 2131363221;

    public static final int tv_win_body = 2131363222;

    public static final int tv_win_title = 2131363223;

    public static final int tv_won_day_info = 2131363224;

    public static final int tv_year_dob = 2131363225;

    public static final int view_email_address = 2131363233;

    public static final int view_epic_detail = 2131363234;

    public static final int view_epic_line = 2131363235;

    public static final int view_epic_line_solo = 2131363236;

    public static final int view_first_name = 2131363237;

    public static final int view_invitees_detail = 2131363238;

    public static final int view_last_name = 2131363239;

    public static final int view_pager_rules = 2131363241;

    public static final int view_skill_badge_detail = 2131363242;

    public static final int view_special_code = 2131363243;

    public static final int view_start_date_details = 2131363244;

    public static final int waysToPlayFragment = 2131363253;

    public static final int webViewFragment = 2131363254;

    public static final int web_view_science = 2131363257;

    public static final int web_view_settings = 2131363258;

    public static final int web_view_zendesk = 2131363259;

    public static final int wonTheChallengeFragment = 2131363269;

    public static final int wonTheDayStatusFragment = 2131363270;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_add_challenege_solo = 2131558428;

    public static final int activity_below13_register = 2131558429;

    public static final int activity_challenge = 2131558431;

    public static final int activity_challenge_list = 2131558432;

    public static final int activity_challenge_status = 2131558433;

    public static final int activity_create_account_dob = 2131558434;

    public static final int activity_create_challenge = 2131558435;

    public static final int activity_dashboard = 2131558436;

    public static final int activity_forgot_password = 2131558438;

    public static final int activity_goals = 2131558439;

    public static final int activity_invite_detail = 2131558440;

    public static final int activity_login = 2131558441;

    public static final int activity_main = 2131558442;

    public static final int activity_more_challenges = 2131558443;

    public static final int activity_more_power_up = 2131558444;

    public static final int activity_new_rule = 2131558445;

    public static final int activity_no_connection = 2131558446;

    public static final int activity_notification = 2131558447;

    public static final int activity_quiz = 2131558450;

    public static final int activity_register = 2131558451;

    public static final int activity_reset_password = 2131558452;

    public static final int activity_rules = 2131558453;

    public static final int activity_rules_text = 2131558454;

    public static final int activity_science_card = 2131558455;

    public static final int activity_see_all = 2131558456;

    public static final int activity_see_all_history = 2131558457;

    public static final int activity_select_account_type = 2131558458;

    public static final int activity_select_quest_solo = 2131558459;

    public static final int activity_setting = 2131558460;

    public static final int activity_update_username_email = 2131558461;

    public static final int activity_verification = 2131558462;

    public static final int bottom_sheet_camera_gallary = 2131558470;

    public static final int cell_active_solo_swipeable = 2131558479;

    public static final int cell_archive = 2131558480;

    public static final int cell_battle_strategy = 2131558481;

    public static final int cell_features = 2131558482;

    public static final int cell_more_power_up = 2131558483;

    public static final int cell_notifications = 2131558484;

    public static final int cell_plans = 2131558485;

    public static final int cell_power_type = 2131558486;

    public static final int custom_add_goal_dialog = 2131558493;

    public static final int custom_marker_view = 2131558495;

    public static final int custom_toast = 2131558496;

    public static final int dialog_archive = 2131558512;

    public static final int dialog_battle_tips = 2131558513;

    public static final int dialog_cancel_sub = 2131558514;

    public static final int dialog_challenge_ended = 2131558515;

    public static final int dialog_claim_epic_win = 2131558516;

    public static final int dialog_delete_reflection = 2131558517;

    public static final int dialog_delete_user = 2131558518;

    public static final int dialog_error = 2131558519;

    public static final int dialog_in_app_message = 2131558520;

    public static final int dialog_message = 2131558521;

    public static final int dialog_promo_code = 2131558522;

    public static final int dialog_resend_verification = 2131558523;

    public static final int dialog_restore = 2131558524;

    public static final int dialog_toast = 2131558525;

    public static final int dialog_trial_expired = 2131558526;

    public static final int dialog_update_secret_identity = 2131558527;

    public static final int dialog_upgrade_user_type = 2131558528;

    public static final int discover_badge = 2131558529;

    public static final int fancy_showcase_view_layout_title = 2131558532;

    public static final int fragment_ally_challenge = 2131558535;

    public static final int fragment_ally_success = 2131558536;

    public static final int fragment_bad_guy_challenge = 2131558537;

    public static final int fragment_bad_guy_success = 2131558538;

    public static final int fragment_bad_guys = 2131558539;

    public static final int fragment_battle_report_bad_guy = 2131558540;

    public static final int fragment_challenge = 2131558541;

    public static final int fragment_change_password = 2131558542;

    public static final int fragment_choose_goals = 2131558543;

    public static final int fragment_contact_us = 2131558544;

    public static final int fragment_discover = 2131558545;

    public static final int fragment_epic_win = 2131558546;

    public static final int fragment_goals = 2131558547;

    public static final int fragment_library_discover = 2131558548;

    public static final int fragment_manage_setting = 2131558549;

    public static final int fragment_more_activities = 2131558550;

    public static final int fragment_more_challenge = 2131558551;

    public static final int fragment_notes = 2131558552;

    public static final int fragment_power_up = 2131558555;

    public static final int fragment_power_up_challenge = 2131558556;

    public static final int fragment_power_up_success = 2131558557;

    public static final int fragment_preference = 2131558558;

    public static final int fragment_profile = 2131558559;

    public static final int fragment_progress_solo = 2131558560;

    public static final int fragment_quest_challenge = 2131558561;

    public static final int fragment_quest_success = 2131558562;

    public static final int fragment_quiz_info = 2131558563;

    public static final int fragment_quiz_questions = 2131558564;

    public static final int fragment_quiz_score = 2131558565;

    public static final int fragment_recruit = 2131558566;

    public static final int fragment_reflection = 2131558567;

    public static final int fragment_reminder_time = 2131558568;

    public static final int fragment_resilience = 2131558569;

    public static final int fragment_science_card = 2131558570;

    public static final int fragment_science_card_detail = 2131558571;

    public static final int fragment_secret_identity = 2131558572;

    public static final int fragment_secret_lab = 2131558573;

    public static final int fragment_see_all = 2131558574;

    public static final int fragment_seek_out = 2131558575;

    public static final int fragment_select_challenge = 2131558576;

    public static final int fragment_setting = 2131558577;

    public static final int fragment_solo_play = 2131558578;

    public static final int fragment_specfic_goals = 2131558579;

    public static final int fragment_squad_discover = 2131558580;

    public static final int fragment_squad_play_fragments = 2131558581;

    public static final int fragment_unlock_heroic = 2131558582;

    public static final int fragment_ways_to_play = 2131558583;

    public static final int fragment_web_view = 2131558584;

    public static final int fragment_win = 2131558585;

    public static final int fragment_won_the_challenge = 2131558586;

    public static final int fragment_wont_the_day = 2131558587;

    public static final int layout_active_sqaud_discover = 2131558589;

    public static final int layout_actve_challenge = 2131558590;

    public static final int layout_add_challenge_showcase = 2131558591;

    public static final int layout_badge_power_up = 2131558592;

    public static final int layout_button = 2131558593;

    public static final int layout_challenge_cell_nested_solo = 2131558594;

    public static final int layout_challenge_cell_solo = 2131558595;

    public static final int layout_challenge_cell_solo_play = 2131558596;

    public static final int layout_challenge_success_badge = 2131558597;

    public static final int layout_days = 2131558598;

    public static final int layout_dialog_default = 2131558599;

    public static final int layout_extended_button = 2131558600;

    public static final int layout_games_cell = 2131558601;

    public static final int layout_goals_cell = 2131558602;

    public static final int layout_loader = 2131558603;

    public static final int layout_marker = 2131558604;

    public static final int layout_more_challenges_cell = 2131558605;

    public static final int layout_new_rules = 2131558606;

    public static final int layout_password_rules = 2131558607;

    public static final int layout_reflections = 2131558608;

    public static final int layout_rules = 2131558609;

    public static final int layout_rules_text = 2131558610;

    public static final int layout_science_card = 2131558611;

    public static final int layout_secret_identity_showcase = 2131558612;

    public static final int layout_setting_cell = 2131558613;

    public static final int layout_showcase_claim_epicwin = 2131558614;

    public static final int layout_skill_badge_cell = 2131558615;

    public static final int layout_squad_invitations = 2131558616;

    public static final int layout_streak = 2131558617;

    public static final int layout_suggested_challenges = 2131558618;

    public static final int layout_toolbar = 2131558619;

    public static final int layout_toolbar_2 = 2131558620;

    public static final int more_challenges_activity_cell = 2131558647;

    public static final int promo_success_dialog = 2131558698;

    public static final int showcase_like_power_up = 2131558708;

    public static final int success_message_dialog = 2131558731;

    public static final int tab_item_solo_play = 2131558733;
  }

  public static final class menu {
    private menu() {}

    public static final int player_bottom_navigation_hero = 2131689476;

    public static final int player_bottom_navigation_player = 2131689477;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int app_icon = 2131755008;

    public static final int ic_launcher = 2131755009;

    public static final int ic_launcher_round = 2131755010;
  }

  public static final class navigation {
    private navigation() {}

    public static final int goals_nav_graph = 2131820544;

    public static final int nav_graph_challenge = 2131820546;

    public static final int nav_graph_challenge_status = 2131820547;

    public static final int nav_graph_challenges = 2131820548;

    public static final int nav_graph_discover = 2131820549;

    public static final int nav_graph_home_hero = 2131820550;

    public static final int nav_graph_home_player = 2131820551;

    public static final int nav_graph_quiz = 2131820552;

    public static final int nav_graph_science_card = 2131820553;

    public static final int nav_graph_settings = 2131820554;

    public static final int nav_graph_solo_play = 2131820555;
  }

  public static final class string {
    private string() {}

    public static final int _0 = 2132017152;

    public static final int _1 = 2132017153;

    public static final int _1_at_least_8_characters = 2132017154;

    public static final int _1_time_s_a_week = 2132017155;

    public static final int _2 = 2132017156;

    public static final int _25_year = 2132017157;

    public static final int _3 = 2132017158;

    public static final int _4 = 2132017159;

    public static final int _5 = 2132017160;

    public static final int a_boss = 2132017161;

    public static final int a_regular_bad_guy = 2132017162;

    public static final int a_secret_identity_is_an_inspirational_heroic_nickname_that_highlights_your_unique_personal_strengths = 2132017163;

    public static final int a_villain = 2132017164;

    public static final int aallies_are_your_people_to_support_you_along_the_way_take_a_minute_to_check_in_each_day = 2132017165;

    public static final int about_quiz = 2132017193;

    public static final int absurdly_grateful = 2132017194;

    public static final int accept_an_invitation_to_nplay_a_challenge = 2132017202;

    public static final int accept_an_invitation_to_play_challenges = 2132017203;

    public static final int account_will_remain_active_until_next_billing_date = 2132017204;

    public static final int activate_a_power_up_for_extra_energy = 2132017205;

    public static final int active = 2132017206;

    public static final int active_challenge = 2132017207;

    public static final int active_solo_challenge = 2132017208;

    public static final int active_squad_challenge = 2132017209;

    public static final int active_squads = 2132017210;

    public static final int activiated = 2132017211;

    public static final int add_a_power_up = 2132017212;

    public static final int add_a_quest = 2132017213;

    public static final int add_bad_guy = 2132017214;

    public static final int add_bad_guy_plus = 2132017215;

    public static final int add_challenge_title = 2132017217;

    public static final int add_custom_power_ups_bud_gyus_quests = 2132017218;

    public static final int add_description = 2132017219;

    public static final int add_duration = 2132017220;

    public static final int add_epic_win = 2132017221;

    public static final int add_photo = 2132017224;

    public static final int add_power_up_plus = 2132017225;

    public static final int add_quest = 2132017226;

    public static final int add_strategy = 2132017227;

    public static final int add_strength = 2132017228;

    public static final int add_title = 2132017229;

    public static final int add_your_secret_identity_name_image = 2132017230;

    public static final int adopt_a_gameful_mindset_to_tackle_life_with_creativity_determination_courage_optimism_focus_on_goals_and_growth = 2132017294;

    public static final int adopt_a_secret_identity = 2132017295;

    public static final int all_allies = 2132017298;

    public static final int all_bad_guy = 2132017299;

    public static final int all_power_ups = 2132017300;

    public static final int all_quest = 2132017301;

    public static final int alliances_partnerships = 2132017302;

    public static final int alliances_sellelia_com = 2132017303;

    public static final int allies_are_the_people_in_your_life_who_will_support_you_along_the_way = 2132017304;

    public static final int ally = 2132017305;

    public static final int ally_ = 2132017306;

    public static final int ally_check_in = 2132017307;

    public static final int already_a_sellelia_player = 2132017308;

    public static final int already_a_sellelia_user = 2132017309;

    public static final int already_have_an_account = 2132017310;

    public static final int an_epic_win_is_a_goal_that_motivates_you_it_can_be_small_large_or_a_step_toward_something_bigger = 2132017311;

    public static final int an_extra_tough_bad_guy = 2132017312;

    public static final int an_update_is_required_in_order_to_keep_nusing_this_app = 2132017313;

    public static final int and_then_convert_to_a_player_account = 2132017314;

    public static final int app_name = 2132017316;

    public static final int app_settings = 2132017317;

    public static final int app_update = 2132017318;

    public static final int archive = 2132017320;

    public static final int archived_solo_challenges = 2132017321;

    public static final int archived_squad_challenges = 2132017322;

    public static final int are_you_a_leader_in_an_organization_seeking_to_bring_proven_innovation_to_your_industry = 2132017323;

    public static final int are_you_sure_you_wan_t_to_archive_the_challenge = 2132017324;

    public static final int are_you_sure_you_want_to_delete_the_account = 2132017325;

    public static final int are_you_sure_you_want_to_delete_the_reflection = 2132017326;

    public static final int are_you_sure_you_want_to_ncancel_subscription = 2132017327;

    public static final int at_least_one_letter = 2132017328;

    public static final int at_least_one_lower_case_letter = 2132017329;

    public static final int at_least_one_number = 2132017330;

    public static final int at_least_one_special_character = 2132017331;

    public static final int attempt_quiz = 2132017332;

    public static final int bad_guy = 2132017337;

    public static final int bad_guy_ = 2132017338;

    public static final int bad_guys = 2132017339;

    public static final int bad_guys_are_the_obstacles_that_block_your_progress = 2132017340;

    public static final int bad_guys_are_the_obstacles_that_get_in_the_way_of_your_progress = 2132017341;

    public static final int battle_fail = 2132017343;

    public static final int battle_report = 2132017344;

    public static final int battle_strategy = 2132017345;

    public static final int battle_strategy_astrick = 2132017346;

    public static final int battle_this_bad_guy_with_a_dose_or_two_of_self_compassion = 2132017347;

    public static final int battle_win = 2132017348;

    public static final int battled = 2132017349;

    public static final int birth_date = 2132017364;

    public static final int boss_bad_guy = 2132017366;

    public static final int boss_battle_tips = 2132017367;

    public static final int build_whole_person_resilience = 2132017374;

    public static final int by_continuing_you_agree_to = 2132017375;

    public static final int camera = 2132017376;

    public static final int cancel = 2132017377;

    public static final int cancel_sub = 2132017378;

    public static final int challenge_invitations = 2132017381;

    public static final int challenge_invite = 2132017382;

    public static final int challenge_mindset = 2132017383;

    public static final int challenge_title = 2132017384;

    public static final int challenge_yourself = 2132017385;

    public static final int challenges = 2132017386;

    public static final int change_password = 2132017388;

    public static final int check_for_a_squad_play_invitation = 2132017392;

    public static final int check_in = 2132017393;

    public static final int check_in_small = 2132017394;

    public static final int check_in_with_an_ally_first_for_nadded_support = 2132017395;

    public static final int check_your_email = 2132017396;

    public static final int checked_in = 2132017397;

    public static final int choose_a_goal_area = 2132017398;

    public static final int choose_a_secret_identity_that_ninspires_you = 2132017399;

    public static final int choose_from_over_40_options = 2132017400;

    public static final int choose_reminder_time = 2132017401;

    public static final int claim_epic_win = 2132017402;

    public static final int click_the_link_to_verify = 2132017404;

    public static final int click_this_icon_when_you_achieve_your_nepic_win = 2132017405;

    public static final int collect_and_activate_power_ups = 2132017409;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017410;

    public static final int complete_a_quest_battle_a_bad_guy_activate_3_power_ups_and_check_in_with_an_ally_to_win_the_day = 2132017452;

    public static final int complete_challenge = 2132017453;

    public static final int completed = 2132017454;

    public static final int completed_solo_challenges = 2132017455;

    public static final int completed_squad_challenges = 2132017456;

    public static final int confirm_new_password = 2132017458;

    public static final int confirm_new_password_astrick = 2132017459;

    public static final int confirm_password_message = 2132017460;

    public static final int congratulations_hero_battling_the_self_critic_is_a_great_way_to_build_your_mental_resilience_n_nbe_sure_to_keep_an_eye_out_for_this_pesky_bad_guy_for_the_next_few_days = 2132017461;

    public static final int congratulations_on_what_text = 2132017462;

    public static final int contact_us = 2132017463;

    public static final int continue_from_where_i_left = 2132017464;

    public static final int continue_text = 2132017465;

    public static final int continue_with_player_free_account = 2132017466;

    public static final int create = 2132017468;

    public static final int create_a_gameful_mindset_choose_an_obstacle_to_overcome_or_a_positive_change_you_want_to_make = 2132017469;

    public static final int create_account = 2132017470;

    public static final int create_activities = 2132017471;

    public static final int create_an_account_to_start_playing = 2132017472;

    public static final int create_challenges = 2132017473;

    public static final int create_custom_challenge = 2132017474;

    public static final int create_your_own_challenge = 2132017475;

    public static final int current_password = 2132017476;

    public static final int current_plan = 2132017477;

    public static final int customize_your_journey = 2132017478;

    public static final int daily_reminder = 2132017483;

    public static final int days = 2132017484;

    public static final int days_ = 2132017485;

    public static final int default_web_client_id = 2132017489;

    public static final int delete_account = 2132017490;

    public static final int delete_account_normal = 2132017491;

    public static final int description = 2132017494;

    public static final int didn_t_receive_the_mail_yet = 2132017496;

    public static final int discover = 2132017497;

    public static final int discover_more = 2132017498;

    public static final int discover_more_challenges = 2132017499;

    public static final int dollar_25 = 2132017500;

    public static final int e_g_mindless_eating = 2132017503;

    public static final int edit_a_bad_guy = 2132017505;

    public static final int edit_a_power_up = 2132017506;

    public static final int edit_a_quest = 2132017507;

    public static final int eg_my_kryptonite = 2132017508;

    public static final int eg_walk_around_the_block = 2132017509;

    public static final int email = 2132017510;

    public static final int email_address = 2132017511;

    public static final int email_hint = 2132017512;

    public static final int email_sent_for_approval = 2132017514;

    public static final int email_username = 2132017515;

    public static final int emotional = 2132017516;

    public static final int emotional_control = 2132017517;

    public static final int emotional_resilience = 2132017518;

    public static final int end_date = 2132017519;

    public static final int enter_description = 2132017520;

    public static final int enter_email_address = 2132017521;

    public static final int enter_epic_win = 2132017522;

    public static final int enter_new_password = 2132017523;

    public static final int enter_new_password_astrick = 2132017524;

    public static final int enter_new_password_for = 2132017525;

    public static final int enter_old_password = 2132017526;

    public static final int enter_strategy = 2132017527;

    public static final int epic_win = 2132017528;

    public static final int epic_win_ = 2132017529;

    public static final int epic_win_achieved = 2132017530;

    public static final int epic_win_title = 2132017531;

    public static final int error = 2132017533;

    public static final int error_no_internet_connection = 2132017536;

    public static final int error_something_went_wrong = 2132017537;

    public static final int facebook_app_id = 2132017543;

    public static final int facebook_client_token = 2132017544;

    public static final int fb_login_protocol_scheme = 2132017548;

    public static final int file_provider_name = 2132017550;

    public static final int find_and_battle_the_bad_guys = 2132017551;

    public static final int find_it_in_your_secret_lab = 2132017552;

    public static final int first_name = 2132017560;

    public static final int first_name_ = 2132017561;

    public static final int first_name_hint = 2132017562;

    public static final int for_1_week_s = 2132017563;

    public static final int forget_password = 2132017564;

    public static final int forgot_password = 2132017565;

    public static final int free = 2132017568;

    public static final int fri = 2132017569;

    public static final int from_where_i_left_off = 2132017570;

    public static final int gallery = 2132017571;

    public static final int gameful_strengths = 2132017572;

    public static final int gcm_defaultSenderId = 2132017573;

    public static final int get_started = 2132017577;

    public static final int get_technical_support = 2132017578;

    public static final int go_for_a_personal_epic_win = 2132017579;

    public static final int go_for_an_epic_win = 2132017580;

    public static final int good_afternoon = 2132017581;

    public static final int good_evening = 2132017582;

    public static final int good_morning = 2132017583;

    public static final int good_night = 2132017584;

    public static final int google_api_key = 2132017585;

    public static final int google_app_id = 2132017586;

    public static final int google_crash_reporting_api_key = 2132017587;

    public static final int google_storage_bucket = 2132017589;

    public static final int heck_yeah = 2132017590;

    public static final int hello_blank_fragment = 2132017591;

    public static final int hero_account = 2132017592;

    public static final int historical_data = 2132017594;

    public static final int history = 2132017595;

    public static final int how_did_it_go = 2132017596;

    public static final int how_gameful_are_you = 2132017597;

    public static final int how_gameful_are_you_question = 2132017598;

    public static final int how_gameful_are_you_your_overall_score_measures_the_benefits_of_adopting_a_gameful_mindset_in_all_of_life_the_score_is_a_way_to_compare_how_your_gameful_mindset_is_changing_over_time = 2132017599;

    public static final int how_to_play = 2132017600;

    public static final int how_would_you_like_to_play = 2132017601;

    public static final int how_would_you_like_to_replay_the_challenge = 2132017602;

    public static final int i_accept_the_challenge = 2132017603;

    public static final int i_did_it = 2132017604;

    public static final int if_you_have_a_specific_goal_in_mind_write_it_here = 2132017612;

    public static final int if_you_re_facing_technical_problems_in_business_we_are_here_to_assist_you = 2132017613;

    public static final int interpreting_your_results = 2132017619;

    public static final int invitations = 2132017627;

    public static final int invitees = 2132017628;

    public static final int join_a_squad_challenge = 2132017630;

    public static final int join_challenges_when_invited_by_a_host = 2132017631;

    public static final int keep_account = 2132017632;

    public static final int keep_playing = 2132017633;

    public static final int keep_score = 2132017634;

    public static final int last_name = 2132017637;

    public static final int last_name_ = 2132017638;

    public static final int last_name_hint = 2132017639;

    public static final int later = 2132017640;

    public static final int life_skills = 2132017641;

    public static final int log_in = 2132017643;

    public static final int log_it = 2132017644;

    public static final int login = 2132017646;

    public static final int login_text = 2132017647;

    public static final int login_to_your_sellelia_account = 2132017648;

    public static final int manage_sub = 2132017661;

    public static final int mental = 2132017682;

    public static final int mental_flexibility = 2132017683;

    public static final int mental_resilience = 2132017684;

    public static final int mon = 2132017686;

    public static final int more = 2132017687;

    public static final int my_goal_area = 2132017744;

    public static final int my_goal_area_colon = 2132017745;

    public static final int my_goal_is = 2132017746;

    public static final int my_notes = 2132017747;

    public static final int my_secret_identity = 2132017748;

    public static final int my_specific_goal = 2132017749;

    public static final int name = 2132017750;

    public static final int neither_agree_nor_disagree = 2132017754;

    public static final int new_password = 2132017755;

    public static final int new_to_sellelia = 2132017756;

    public static final int newsletter = 2132017757;

    public static final int next_billing_date_on = 2132017758;

    public static final int next_text = 2132017759;

    public static final int no = 2132017760;

    public static final int no_active_squads = 2132017761;

    public static final int no_challenge_completed_yet = 2132017762;

    public static final int no_challenge_found = 2132017763;

    public static final int no_invitations_info = 2132017764;

    public static final int no_invitations_received_yet = 2132017765;

    public static final int no_invitations_yet = 2132017766;

    public static final int no_longer_a_bad_guy = 2132017767;

    public static final int no_notifications = 2132017768;

    public static final int no_reflection_note_added_yet = 2132017769;

    public static final int no_thanks = 2132017770;

    public static final int no_way = 2132017771;

    public static final int no_worries_let_s_fix_this = 2132017772;

    public static final int not_specified = 2132017774;

    public static final int not_yet = 2132017775;

    public static final int notifications = 2132017776;

    public static final int ok = 2132017778;

    public static final int old_password_match = 2132017779;

    public static final int one_more_step = 2132017781;

    public static final int open_settings_in_app = 2132017782;

    public static final int optimism = 2132017783;

    public static final int optional = 2132017784;

    public static final int or_login_with = 2132017785;

    public static final int out_of_10 = 2132017786;

    public static final int overall_score = 2132017787;

    public static final int parent_or_teacher_email = 2132017789;

    public static final int password = 2132017790;

    public static final int password_did_not_match = 2132017791;

    public static final int password_security_requirements = 2132017792;

    public static final int password_without_astrik = 2132017794;

    public static final int past_results = 2132017795;

    public static final int paused_solo_challenges = 2132017800;

    public static final int paused_squad_challenges = 2132017801;

    public static final int permission_message = 2132017805;

    public static final int physical = 2132017806;

    public static final int physical_resilience = 2132017807;

    public static final int pick_a_heroic_nickname_and_avatar_that_inspire_you = 2132017808;

    public static final int plan_ends_on = 2132017809;

    public static final int plan_started_on = 2132017810;

    public static final int play_a_weekly_challenge_from_sellelia = 2132017811;

    public static final int play_challenges_hosted_by_others = 2132017812;

    public static final int player_s_email = 2132017813;

    public static final int playing_sellelia_brings_the_strengths_of_game_play_to_all_of_life_this_quiz_helps_you_learn_about_your_gameful_strengths_n_ntake_this_quiz_periodically_once_a_month_is_plenty_to_track_changes_in_your_gameful_strengths_over_time = 2132017814;

    public static final int playing_sellelia_builds_your_whole_person_resilience_mental_social_emotional_and_physical = 2132017815;

    public static final int playing_sellelia_helps_you_develop_four_types_of_resilience_mental_emotional_social_and_physical = 2132017816;

    public static final int please_accept_an_invitation_to_participate_in_the_activities_and_tasks = 2132017817;

    public static final int please_note_this_plan_will_be_active_until = 2132017818;

    public static final int please_start_a_challenge_from_library_to_participate_in_the_activities_and_tasks = 2132017819;

    public static final int power_up = 2132017821;

    public static final int power_up_ = 2132017822;

    public static final int power_ups_are_activities_that_give_you_a_positive_energy_boost = 2132017823;

    public static final int power_ups_are_quick_simple_activities_that_give_you_positive_energy = 2132017824;

    public static final int preferences = 2132017825;

    public static final int previous = 2132017826;

    public static final int privacy_policy = 2132017828;

    public static final int pro_tip_text = 2132017829;

    public static final int problem_solving = 2132017830;

    public static final int profile = 2132017831;

    public static final int project_id = 2132017832;

    public static final int provide_first_name = 2132017833;

    public static final int provide_last_name = 2132017834;

    public static final int provide_new_password_message = 2132017835;

    public static final int provide_old_password_message = 2132017836;

    public static final int quest = 2132017837;

    public static final int quest_ = 2132017838;

    public static final int quests = 2132017839;

    public static final int quests_are_simple_actions_that_help_you_reach_your_goals = 2132017840;

    public static final int quests_are_simple_actions_that_move_you_toward_your_epic_win = 2132017841;

    public static final int rate_this_bad_guy_now = 2132017844;

    public static final int realistic_optimism = 2132017845;

    public static final int recruit_your_allies = 2132017846;

    public static final int reflections = 2132017847;

    public static final int register_for_free = 2132017848;

    public static final int reminder_notification = 2132017849;

    public static final int reminder_time = 2132017850;

    public static final int replay = 2132017853;

    public static final int request_approval = 2132017854;

    public static final int resend_mail = 2132017855;

    public static final int reset_password = 2132017856;

    public static final int resilience = 2132017857;

    public static final int resilience_nscore = 2132017858;

    public static final int rules_to_play_sellelia = 2132017859;

    public static final int sat = 2132017860;

    public static final int save_change = 2132017861;

    public static final int save_changes = 2132017862;

    public static final int schedule = 2132017865;

    public static final int science_card = 2132017866;

    public static final int science_card_ = 2132017867;

    public static final int score = 2132017868;

    public static final int score_ = 2132017869;

    public static final int score_details = 2132017870;

    public static final int search_the_library = 2132017872;

    public static final int secret_identity = 2132017873;

    public static final int secret_lab = 2132017874;

    public static final int see_all = 2132017876;

    public static final int see_invitations = 2132017877;

    public static final int see_suggested_solo_challenges = 2132017878;

    public static final int seek_out_and_complete_quests = 2132017879;

    public static final int select_a_challenge = 2132017880;

    public static final int select_a_solo_challenge_from_the_library = 2132017881;

    public static final int select_an_account = 2132017882;

    public static final int select_new_challenge = 2132017883;

    public static final int self_effiency = 2132017885;

    public static final int send_me_newsletter = 2132017886;

    public static final int sense_of_purpose = 2132017887;

    public static final int server_client_id = 2132017889;

    public static final int seven_riues = 2132017890;

    public static final int sign_up_with_email = 2132017899;

    public static final int sign_up_with_facebook = 2132017900;

    public static final int since_you_re_under_age_13_your_parent_guardian_or_teacher_will_need_to_approve_your_account = 2132017901;

    public static final int skill_badge = 2132017902;

    public static final int skill_badges = 2132017903;

    public static final int skill_badges_earned_on_completion_of_nchallenges_will_appear_here = 2132017904;

    public static final int skip = 2132017905;

    public static final int slow_or_no_internet_connection_please_ncheck_your_internet_settings = 2132017906;

    public static final int social = 2132017907;

    public static final int social_connectedness = 2132017908;

    public static final int social_resilience = 2132017909;

    public static final int social_studies_squad = 2132017910;

    public static final int solo_challenge_suggestions = 2132017911;

    public static final int solo_play = 2132017912;

    public static final int somewhat_agree = 2132017913;

    public static final int somewhat_disagree = 2132017914;

    public static final int sorry_you_cannot_start_challenge_until_it_starts = 2132017915;

    public static final int spanish_club_squad = 2132017916;

    public static final int special_code = 2132017917;

    public static final int spot_the_enemy = 2132017918;

    public static final int squad_challenges_you_could_be_part_of = 2132017919;

    public static final int squad_invitations = 2132017920;

    public static final int squad_play = 2132017921;

    public static final int squad_play_invitations = 2132017922;

    public static final int squad_play_solo_play = 2132017923;

    public static final int start_a_conversation = 2132017924;

    public static final int start_a_solo_challenge_from_library = 2132017925;

    public static final int start_challenge = 2132017926;

    public static final int start_date = 2132017927;

    public static final int start_date_ = 2132017928;

    public static final int start_from_the_begining = 2132017929;

    public static final int start_over = 2132017930;

    public static final int start_quiz = 2132017931;

    public static final int stop_this_challenge_for_now = 2132017933;

    public static final int strive_to_win_each_day_by_completing_a_quest_battling = 2132018002;

    public static final int strongly_disagree = 2132018003;

    public static final int submit = 2132018004;

    public static final int suggested_challenges = 2132018005;

    public static final int suggested_solo_play_challenges = 2132018006;

    public static final int summary = 2132018007;

    public static final int sun = 2132018008;

    public static final int sellelia_s = 2132018009;

    public static final int sellelia_security = 2132018010;

    public static final int sellelia_uses_the_psychology_of_game_nplay_to_help_you_be_stronger_in_all_of_life_nlearn_the_rules = 2132018011;

    public static final int sellelia_uses_the_psychology_of_game_play_to_build_skills_overcome_obstacles_and_achieve_goals_learn_the_rules = 2132018012;

    public static final int support_sellelia_com = 2132018013;

    public static final int take_a_small_leap = 2132018015;

    public static final int take_moment_text = 2132018016;

    public static final int take_quiz_to_see_score = 2132018017;

    public static final int take_the_quiz = 2132018018;

    public static final int tap_to_create_a_power_up = 2132018019;

    public static final int tap_to_create_a_power_up_challenge = 2132018020;

    public static final int technical_support = 2132018021;

    public static final int tell_us_about_yourself = 2132018022;

    public static final int terms_conditions = 2132018024;

    public static final int text_alert = 2132018025;

    public static final int text_dismiss = 2132018026;

    public static final int the_library_is_organized_by_resilience_type = 2132018027;

    public static final int the_reflection_notes_will_show_up_here_once_you_add_it_while_taking_part_an_activity = 2132018028;

    public static final int the_science_behind = 2132018029;

    public static final int the_science_behind_detail = 2132018030;

    public static final int the_self_critic = 2132018031;

    public static final int the_self_critics = 2132018032;

    public static final int the_squad_challenges_you_complete_will_nappear_here = 2132018033;

    public static final int there_aren_t_any_updates_at_the_moment_we_ll_nnotify_you_when_something_arrives = 2132018034;

    public static final int think_about_5_things_for_which_you_feel_grateful_what_do_you_really_appreciate_what_makes_you_want_to_say_quot_thank_you_quot_make_a_list_in_your_notes_right_now_n_nstudies_show_that_people_who_do_this_just_once_a_week_feel_happier_and_more_optimistic_and_that_it_helps_them_sleep_better = 2132018035;

    public static final int this_is_a_recurring_activity = 2132018037;

    public static final int this_means_you_ll_see_such_powerups_nmore_often_compared_to_the_ones_nyou_dislike = 2132018038;

    public static final int three_ways_to_play = 2132018039;

    public static final int thu = 2132018040;

    public static final int thumbs_up = 2132018041;

    public static final int time_to_celebrate = 2132018042;

    public static final int timezone = 2132018043;

    public static final int title = 2132018044;

    public static final int to_live_life_happily = 2132018050;

    public static final int today = 2132018051;

    public static final int try_a_different_word_to_find_what_the_challenge_you_re_looking_for = 2132018052;

    public static final int try_to_balance_your_resilience_scores_by_choosing_activities_that_build_different_types = 2132018053;

    public static final int tue = 2132018054;

    public static final int type_your_goal_area_here = 2132018055;

    public static final int unless_you_are_a_standup_comic_or_training_to_be_a_kick_lover_there_is_really_no_reason_to_beat_yourself_up = 2132018056;

    public static final int unlock_the_challenge_library = 2132018057;

    public static final int unlock_your_heroic_potential = 2132018058;

    public static final int update = 2132018059;

    public static final int update_caps = 2132018060;

    public static final int upgrade = 2132018061;

    public static final int upgrade_small = 2132018062;

    public static final int upgrade_to_hero_account_25_year = 2132018063;

    public static final int upgrade_to_hero_account_n_25_year = 2132018064;

    public static final int user_name = 2132018071;

    public static final int username = 2132018072;

    public static final int vanquished = 2132018073;

    public static final int we_have_sent_a_verification_link_to = 2132018098;

    public static final int we_ll_send_yo_a_link_to_reset_your_password = 2132018099;

    public static final int wed = 2132018100;

    public static final int welcome_back = 2132018101;

    public static final int welcome_to_sellelia = 2132018102;

    public static final int well_done_you_activated_power_ups_battled_a_guy_completed_a_quest_and_checked_in_with_an_ally_you_should_feel_great_about_stopping_for_the_day_of_course_you_can_keep_playing_if_you_choose = 2132018103;

    public static final int well_done_you_activated_power_ups_battled_a_guy_completed_squad = 2132018104;

    public static final int what_challenge_would_you_like_to_start_with = 2132018105;

    public static final int what_did_i_notice = 2132018106;

    public static final int what_is_your_birthday = 2132018107;

    public static final int what_is_your_date_of_birth = 2132018108;

    public static final int what_kind_of_strength_does_this_build_up_the_most = 2132018109;

    public static final int what_kind_of_strength_does_this_build_up_the_most_ = 2132018110;

    public static final int what_strength_does_this_build_most = 2132018111;

    public static final int what_strength_will_this_build_most = 2132018112;

    public static final int what_would_you_like_to_work_on_first = 2132018113;

    public static final int what_would_you_like_to_work_on_next = 2132018114;

    public static final int when_a_host_invites_you_to_play_a_challenge_you_will_see_the_invitations_here = 2132018115;

    public static final int when_you_accept_an_invitation_to_play_you_will_find_your_active_squad_here = 2132018116;

    public static final int whenever_you_give_time_energy_or_resources_to_help_someone_in_need_that_s_a_double_power_up_you_re_creating_gratitude_in_others_who_now_are_more_likely_to_pass_the_gift_along_and_you_re_probably_feeling_better_about_yourself_too = 2132018117;

    public static final int whoops = 2132018118;

    public static final int win_the_day = 2132018119;

    public static final int win_the_day_streak = 2132018120;

    public static final int wohooo = 2132018121;

    public static final int yes = 2132018122;

    public static final int you_achieved_an = 2132018123;

    public static final int you_are_a_hero_to_others = 2132018124;

    public static final int you_are_building_your_nresilience = 2132018125;

    public static final int you_are_stronger_than_nyou_know = 2132018126;

    public static final int you_are_surrounded = 2132018127;

    public static final int you_are_the_hero_of_your_nown_story = 2132018128;

    public static final int you_can_change_this_later = 2132018129;

    public static final int you_e_earned_a_new_skill_badge_ = 2132018130;

    public static final int you_ll_see_such_power_ups_more_often = 2132018131;

    public static final int you_will_be_notified_by_email_once_your_account_is_approved = 2132018132;

    public static final int you_will_see_the_score_when_you_nwill_complete_the_quiz = 2132018133;

    public static final int you_won_the_day = 2132018134;

    public static final int your_quest = 2132018135;
  }

  public static final class style {
    private style() {}

    public static final int AppBottomSheetDialogTheme = 2132082696;

    public static final int AppModalStyle = 2132082697;

    public static final int BottomTabLayout = 2132082965;

    public static final int DialogTheme = 2132082970;

    public static final int FancyShowCaseDefaultTitleStyle = 2132082972;

    public static final int MineCustomTabText = 2132083009;

    public static final int Theme_SelleLia = 2132083365;

    public static final int TimePickerDialogTheme = 2132083473;

    public static final int Widget_BottomNavigationView = 2132083551;

    public static final int active_font_bottom = 2132083838;

    public static final int inactive_font_bottom = 2132083847;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132213760;

    public static final int data_extraction_rules = 2132213761;

    public static final int provider_paths = 2132213763;
  }
}
