/*
 * Holds the app's shared constants: string keys for cached user and login state, endpoint URLs
 * built by appending script paths to HOST_URL, a page size, and channel identifiers for each
 * section. Some identifiers are numeric server ids and others are web addresses or display text.
 * Nothing here runs logic; other code reads the fields statically. The CACHE_ keys are plain
 * public static fields, so code elsewhere can reassign them, while every member from PAGE_SIZE
 * down is final.
 */
package com.sydevo.xinhua.utils;

public class Constants
{
    /**
     * 缓存相关
     */
    public static String CACHE_USER_SOURCE = "CACHE_USER_SOURCE";
    public static String CACHE_USER_NAME = "CACHE_USER_NAME";
    public static String CACHE_USER_PASS = "CACHE_USER_PASS";
    public static String CACHE_FIRST_START = "CACHE_FIRST_START";
    public static String CACHE_FINAL_STARTUP = "CACHE_FINAL_STARTUP";
    public static String CACHE_USER_TOKEN = "CACHE_USER_TOKEN";
    public static String CACHE_WECHAT_TOKEN = "CACHE_WECHAT_TOKEN";
    public static String CACHE_WECHAT_EXPIRE = "CACHE_WECHAT_EXPIRE";
    public static String CACHE_WECHAT_TOKEN_REFRESH = "CACHE_WECHAT_TOKEN_REFRESH";
    public static String CACHE_WECHAT_OPENID = "CACHE_WECHAT_OPENID";

    /**
     * 接口相关
     */
    public static final int PAGE_SIZE = 20;
    public static final String HOST_URL = "http://newsportal.example/";
    public static final String CHANNEL_INFO = HOST_URL + "api/channel.php";
    public static final String WELCOME_URL = HOST_URL + "api/app_cover.php";
    public static final String APP_RANK = HOST_URL + "api/rank.php";
    /**
     * The weather feeds live on their own hosts rather than under HOST_URL. The area code in this
     * path repeats the digits of WEATHER_AREA below, and changing one does not update the other.
     */
    public static final String WEATHER_TODAY = "http://www.weather.com" +
            ".cn/data/cityinfo/101280302.html";
    /**
     * Ends with day=, so a caller must append a day value before requesting it. The city parameter
     * is already percent-encoded as written.
     */
    public static final String WEATHER_INFO = "http://php.weather.sina" +
            ".com.cn/xml.php?city=%C1%FA%C3%C5&password=YOUR_SINA_WEATHER_PASSWORD&day=";
    public static final String NEWS_INFO = HOST_URL + "api/article.php";
    public static final String NEWS_COMMENT = HOST_URL + "api/comment.php";
    public static final String NEWS_COMMENT_LIST = HOST_URL + "api/comment_view.php";
    public static final String USER_REGISTER_URL = HOST_URL + "api/register.php";
    public static final String USER_LOGIN_URL = HOST_URL + "api/login_self.php";
    public static final String USER_LOGIN_3RD_URL = HOST_URL + "api/login_other.php";
    public static final String USER_INFO_URL = HOST_URL + "api/userinfo.php";
    public static final String USER_EDIT_URL = HOST_URL + "api/edit_user.php";
    public static final String USER_EDIT_PASS_URL = HOST_URL + "api/edit_password.php";
    public static final String NEWS_LIKE = HOST_URL + "api/like.php";
    public static final String NEWS_CANCEL_LIKE = HOST_URL + "api/like_cancel.php";
    public static final String UPDATE_INFO = HOST_URL + "api/version.php";
    public static final String FEEDBACK = HOST_URL + "api/feedback.php";
    public static final String USER_HEAD = HOST_URL + "api/upload_avatar.php";
    public static final String USER_FIND_PASSWORD = HOST_URL + "api/retrieve_password.php";
    public static final String CONTENT_SEARCH = HOST_URL + "api/search.php";
    /**
     * Share links use a separate host and are not derived from HOST_URL.
     */
    public static final String SHARE_URL = "http://share.newsportal.example/v.php";
    /**
     * Some CHANNEL_ID_ members are full URLs rather than numeric ids, so a channel can be either a
     * server id or an external page. The query string here is already percent-encoded.
     */
    public static final String CHANNEL_ID_XINHUA_CHINA = "http://www.zhongguowangshi.com/api/open" +
            "/List.aspx?siteid=167&wt=%E4%B8%AD%E5%9B%BD%E7%BD%91%E4%BA%8B";
    /**
     * The host is written out in full instead of being built from HOST_URL, so changing HOST_URL
     * leaves this address unchanged.
     */
    public static final String CHANNEL_ID_XINHUA_PUBLISH = "http://newsportal" +
            ".example/xinhuanews/boluo" +
            ".php";
    /**
     * These are WeChat OAuth endpoints. The first exchanges an authorization code for an access
     * token, and the second fetches the user profile using that token.
     */
    public static final String WECHAT_ACCESS_TOKEN_URL = "https://api.weixin" +
            ".qq.com/sns/oauth2/access_token";
    public static final String WECHAT_USER_INFO_URL = "https://api.weixin" +
            ".qq.com/sns/userinfo";

    /**
     * children type
     */
    public static final int CHANNEL_TYPE_ARTICLE = 0;
    public static final int CHANNEL_TYPE_CHILD = 1;

    /**
     * 栏目ID
     */
    public static final int CHANNEL_ID_SIHUI_PAIKE_MY = 0;
    public static final int CHANNEL_ID_SIHUI_PAIKE_RANK = 0;

    /**
     * This is the area code passed to the weather URL builder. It has the same digits as the path
     * in WEATHER_TODAY.
     */
    public static final String WEATHER_AREA = "101280302";

    public static final int CHANNEL_ID_NEWS_1 = 525;
    public static final int CHANNEL_ID_NEWS_2 = 526;
    public static final int CHANNEL_ID_NEWS_3 = 527;

    public static final int CHANNEL_ID_GD = 4;
    public static final int CHANNEL_ID_TOPIC = 557;
    public static final int CHANNEL_ID_VOTE = 558;
    public static final int CHANNEL_ID_PIC = 559;

    public static final int CHANNEL_ID_GOV_1_1 = 530;
    public static final int CHANNEL_ID_GOV_1_2 = 531;
    public static final int CHANNEL_ID_GOV_1_3 = 532;
    public static final int CHANNEL_ID_GOV_1_4 = 533;
    public static final int CHANNEL_ID_GOV_1_5 = 534;
    public static final int CHANNEL_ID_GOV_1_6 = 535;
    /**
     * Members under the CHANNEL_ID_GOV_ prefix mix int and String types. The numbers are server
     * channel ids and the strings are pages opened directly, so a caller must know each member's
     * type before using it.
     */
    public static final String CHANNEL_ID_GOV_2_1 = "http://wlwz.boluo.gov.cn/web/wlwz/dzxx" +
            ".jsp";
    public static final String CHANNEL_ID_GOV_2_2 = "http://wlwz.boluo.gov.cn/web/wlwz/index" +
            ".jsp";
    public static final String CHANNEL_ID_GOV_2_3 = "http://wlwz.boluo.gov.cn/web/wlwz" +
            "/lianghuitiyi_2010year" +
            ".jsp";
    public static final int CHANNEL_ID_GOV_2_4 = 537;
    public static final String CHANNEL_ID_GOV_3_1 = "http://qxwb.huizhou.gov" +
            ".cn/wsbs_blx/portal/onlineService/grbsIndex.seam";
    public static final String CHANNEL_ID_GOV_NET = "http://wlwz.boluo.gov" +
            ".cn/";

    /**
     * This member and CHANNEL_ID_GOV_MAILBOX hold display text rather than an id or a URL.
     */
    public static final String CHANNEL_ID_GOV_COLLECT="民意征集";
    public static final int CHANNEL_ID_GOV_ONLINE_TALK = 271;
    public static final String CHANNEL_ID_GOV_INTERACTIVE = "http://wsbs.sg.gov.cn/website/onlineService/personalbusiness!zmhd.action?hot=5&siteOrgCode=440281";
    public static final String CHANNEL_ID_GOV_MAILBOX="领导信箱";
    public static final int CHANNEL_ID_GOV_OPEN_NOTICE = 424;
    public static final int CHANNEL_ID_GOV_OPEN_DOC = 425;
    public static final int CHANNEL_ID_GOV_OPEN_SUM = 426;
    public static final int CHANNEL_ID_GOV_OPEN_FINANCE = 427;
    public static final int CHANNEL_ID_GOV_OPEN_BIG_PROJ = 428;
    public static final int CHANNEL_ID_GOV_OPEN_DEV_PLAN = 429;
    public static final int CHANNEL_ID_GOV_BUSINESS = 272;
    public static final int CHANNEL_ID_PEOPLE_PHONE = 431;
    public static final int CHANNEL_ID_PEOPLE_TRANS = 432;
    public static final int CHANNEL_ID_PEOPLE_JOB = 433;
    public static final String CHANNEL_ID_PEOPLE_BANSHI="http://wsbs.lechang.gov.cn/portal/onlineservice/online-service!persionService.action?areacode=440281";
    public static final String CHANNEL_ID_PEOPLE_SHEBAO="http://www.gdsi.gov.cn/";
    public static final String CHANNEL_ID_PEOPLE_WEIZHANG="http://weizhang.cheduo.com/chaxun/";

    //招商引资
    public static final int CHANNEL_ID_HUIYANG_INVEST_IN = 444;
    public static final int CHANNEL_ID_HUIYANG_ENT_WINDOW = 445;

    public static final int CHANNEL_ID_HD_TV = 544;
    public static final int CHANNEL_ID_HD_TUSHUO = 545;

    public static final int CHANNEL_ID_HUICHENG_PIC_PIC = 287;
    public static final int CHANNEL_ID_HUICHENG_PIC_CUSTOM = 288;
    public static final int CHANNEL_ID_HUICHENG_PIC_MIEN = 289;

    //惠城亮点
    public static final int CHANNEL_ID_HUICHENG_SUMARY = 547;
    public static final int CHANNEL_ID_HUICHENG_CULTURE = 548;
    public static final int CHANNEL_ID_HUICHENG_CUSTOM = 549;

    //文化旅游
    public static final int CHANNEL_ID_TRAVEL_1 = 551;
    public static final int CHANNEL_ID_TRAVEL_2 = 552;
    public static final int CHANNEL_ID_TRAVEL_3 = 553;
    public static final int CHANNEL_ID_TRAVEL_4 = 554;
    public static final int CHANNEL_ID_TRAVEL_5 = 555;
    public static final int CHANNEL_ID_TRAVEL_6 = 556;
    public static final int CHANNEL_ID_COURSE = 291;

    //首页
    public static final int CHANNEL_ID_INDEX = 523;

    public static final int CHANNEL_ID_PEOPLE_1 = 539;
    public static final int CHANNEL_ID_PEOPLE_2 = 540;
    public static final int CHANNEL_ID_PEOPLE_3 = 541;
    /**
     * PEOPLE_5 is 542 and PEOPLE_4 is 543, so the numbers do not follow the order of the suffixes.
     * Go by value rather than by name.
     */
    public static final int CHANNEL_ID_PEOPLE_5 = 542;
    public static final int CHANNEL_ID_PEOPLE_4 = 543;
}
