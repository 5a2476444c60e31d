/*
 * Collects the app's shared values in one place: package-id strings and groupings of them, host
 * and privacy-policy URLs, on-screen labels and messages, string keys, and small integer codes for
 * types and states. Every field of an interface is implicitly public, static and final, so classes
 * read them as AppConstant.NAME, or unqualified if they implement the interface. Strings and
 * primitives set from literals are constant expressions, which javac copies into every class that
 * reads them, so changing a value needs those classes recompiled too. The String arrays are not
 * constants; they are built when the interface is initialized, from the string constants declared
 * above them.
 */
package letest.ncertbooks.utils;

public interface AppConstant {

    String AUTO_DOWNLOAD = "auto_download";
    /**
     * The four test defaults are Strings, not numbers, so they must be parsed before arithmetic.
     * Their values are a time of 0, no negative marks and one mark per question. These match what
     * DEFAULT_INSTRUCTION tells the user, so changing one without the other makes the shown rules
     * disagree with the defaults.
     */
    String DEFAULT_TEST_TIME = "0";
    String DEFAULT_TEST_MARKS = "0";
    String DEFAULT_NEGATIVE_MARKS = "0";
    String DEFAULT_QUEST_MARKS = "1";
    String TITLE_SUB_CAT = "title_sub_cat";
    String IS_SUBJECT_AGAIN_OPEN = "isSubjectAgainOpen";
    String IS_MOCK_WITH_DIRECTION = "isMockWithDirection";
    /**
     * The concatenated literals form one constant joined at compile time. Every pair of the five
     * points is separated by a blank line. Between points 1 and 2, and between 2 and 3, one piece
     * ends with "\n" and the next begins with "\n". From point 3 onward each piece starts with
     * "\n\n". There is no newline after point 5.
     */
    String DEFAULT_INSTRUCTION = "1. Unlimited Test Time. Test Timer starts from 0\n" +
            "\n2. Each question is of 1 marks.\n" +
            "\n3. No Negative Marking" +
            "\n\n4. You can view your Score & Rank after submitting the test." +
            "\n\n5. Rank is calculated on the basis of Marks Scored & Time";

    /**
     * Package ids are dotted strings matched by their exact text, and a constant's name does not
     * reliably describe its value. For example, PACKAGE_CBSE_TWELVE holds
     * "eleven.twelve.class.cbse", and PACKAGE_TAMIL_NADU_BOOKS has a capital B. A case-sensitive
     * equals against the all-lowercase spelling would therefore fail.
     */
    String PACKAGE_CBSE_THREE = "third.class.cbse";
    String PACKAGE_CBSE_FOUR = "fourth.class.cbse";
    String PACKAGE_CBSE_FIVE = "fifth.class.cbse";
    String PACKAGE_CBSE_SIX = "cbse.six.class";
    String PACKAGE_CBSE_SEVEN = "cbse.seventh.class";
    String PACKAGE_CBSE_EIGHT = "eight.class.cbse";
    String PACKAGE_CBSE_NINE = "nine.class.cbse";
    String PACKAGE_CBSE_TEN = "tenth.class.cbse";
    String PACKAGE_CBSE_ELEVEN = "cbse.eleven.latest";
    String PACKAGE_CBSE_TWELVE = "eleven.twelve.class.cbse";
    /**
     * PACKAGE_CBSE_TEN_OLD ("ten.class.cbse") differs from PACKAGE_CBSE_TEN ("tenth.class.cbse").
     * Only the latter appears in any of the arrays below.
     */
    String PACKAGE_CBSE_TEN_OLD = "ten.class.cbse";
    String PACKAGE_PREVIOUS_YEAR_PAPER = "com.previousyearpaper";
    String PACKAGE_CAT = "com.catexam";
    String PACKAGE_COM_JKBOSEBOOKS = "com.jkbosebooks";
    String PACKAGE_JHARKHANDBOARD_BOOKS = "jharkhandboard.books";
    String PACKAGE_WESTBENGALBOARD_BOOKS = "westbengalboard.books";
    String PACKAGE_JEE = "jee.iit.latest";
    String PACKAGE_NEET = "neet.ug.latest";
    String PACKAGE_NCERT_HINDI = "latest.ncert.hindi.books";
    String PACKAGE_CBSE_MCQ_TESTS = "cbse.mcq.test";
    String PACKAGE_CHHATTISGARH_BOOKS = "chhattisgarh.board.textbook";
    String PACKAGE_MAHARASHTRA_STATE_BOARD_TEXTBOOKS = "maharashtra.state.board.textbooks";
    String PACKAGE_UP_BOARD_BOOKS = "upboard.books.solution";
    String PACKAGE_KARNATAKA_STATE_BOARD_BOOKS = "karnataka.board.textbooks";
    String PACKAGE_TELANGANA_BOARD_TEXTBOOKS = "telangana.board.textbooks";
    String PACKAGE_KERALA_BOARD_TEXTBOOKS = "kerala.board.textbooks";
    String PACKAGE_TAMIL_NADU_BOOKS = "tamilnadu.Board.textbooks";
    String PACKAGE_GUJARAT_BOARD_TEXTBOOK = "gujarat.board.textbook";
    String PACKAGE_MADHYA_PRADESH_BOARD_BOOKS = "madhyapradesh.board.textbooks";
    String PACKAGE_ANDHRAPRADESH_BOARD_TEXTBOOK = "andhrapradesh.board.textbook";
    String PACKAGE_HARYANABOARD_BOOKS = "haryanaboard.books";
    String PACKAGE_BIHAR_BOARD_TEXTBOOKS = "bihar.board.textbooks";
    String PACKAGE_RAJASTHAN_BOARD = "rajasthan.board.textbooks";
    String PACKAGE_ODISHABOARD_TEXTBOOK = "odishaboard.textbook";
    String PACKAGE_SAT_EXAM = "satexam.com";
    String PACKAGE_RS_AGGARWAL_SOLUTIONS = "com.rsaggarwalsolutions";
    String PACKAGE_ICSE_ISC = "icse.isc";
    String PACKAGE_NCERT_NOTES_ALL_CLASS = "latest.ncertnotes.allclass";
    String PACKAGE_ICSE_ISC_SAMPLE_PAPER = "icsc.isc.samplepaper";
    String PACKAGE_NCERT_SOLUTION = "ncert.solution.latest";
    /**
     * This value is the same text as this source tree's own Java package name, letest.ncertbooks.
     */
    String PACKAGE_NCERT_BOOKS = "letest.ncertbooks";
    String PACKAGE_NCERT_BOOKS_DEXTER = "com.ncertsolution_ncertbooks";
    String PACKAGE_JEE_IIT_PREVIOUS_YEAR_PAPER = "jee.iit.previous.year.paper";
    String PACKAGE_NEET_PREVIOUS_YEAR_PAPER = "neet.previous.year.paper";
    String PACKAGE_LATEST_RD_SHARMA_SOLUTION = "latest.rdsharmasolution";
    String PACKAGE_LATEST_RS_AGGARWAL_CLASS_11 = "rs.aggarwal.class11";
    String PACKAGE_LATEST_RS_AGGARWAL_CLASS_12 = "rs.aggarwal.class12";
    /**
     * The two Punjab constants are different strings, "punjabboardbooks.com" and
     * "punjabboard.books", and the arrays below use them separately. The old one is in
     * PACKAGE_SELF_STUDY_CONFIG and gradientToolbarColorPackages. The other is in
     * isNewMobileLoginApply.
     */
    String PACKAGE_PUNJAB_BOARD_BOOKS = "punjabboardbooks.com";
    String PACKAGE_PUNJAB_BOARD_BOOKS_OLD = "punjabboard.books";
    String PACKAGE_NTSE = "ntse.imo.kvpy";
    String PACKAGE_NIOS_BOARD_BOOKS = "niosboardbooks.com";
    String PACKAGE_ASSAM_BOARD_BOOKS = "assamboardbooks.com";
    String PACKAGE_DEXTER_NTSE = "ntse.latest";
    String PACKAGE_DEXTER_IMO = "imo.latest";
    String PACKAGE_DEXTER_NSO = "nso.latest";
    String PACKAGE_DEXTER_KVPY = "kvpy.latest";
    String PACKAGE_DEXTER_NAVODAYA_VIDYALAYA = "navodayavidyalaya.jnvst";
    String PACKAGE_DEXTER_AISSEE = "sainikschool.aissee";
    String PACKAGE_DEXTER_CBSE_12 = "cbse.previousyearpaper.samplepaper.twelve";
    String PACKAGE_DEXTER_CBSE_10 = "cbse.previousyearpaper.samplepaper.tenth";
    String PACKAGE_DEXTER_CBSE_12_PYP = "cbseclass12previousyearpaper.com";
    String PACKAGE_DEXTER_CBSE_10_PYP = "cbseclass10previousyearpaper.com";
    String PACKAGE_DEXTER_CBSE_SAMPLE_PAPER_ELEVENTH = "cbsesamplepaper.eleventh";
    String PACKAGE_DEXTER_CBSE_SAMPLE_PAPER_NINTH = "cbsesamplepaper.ninth";
    String PACKAGE_DEXTER_SRM_JEEE = "srmjeeeexam.exampreparation";
    String PACKAGE_DEXTER_VIT_EEE = "viteeeexam.exampreparation";
    String PACKAGE_DEXTER_BIT_SAT = "bitsatexam.exampreparation";
    String PACKAGE_DEXTER_MANIPAL = "manipal.exampreparation";
    String PACKAGE_DEXTER_AP_EAMCET = "apeamcet.exampreparation";
    String PACKAGE_DEXTER_TS_EAMCET = "tseamcet.exampreparation";
    String PACKAGE_DEXTER_AMU = "amu.exampreparation";
    String PACKAGE_DEXTER_WBJEE = "wbjee.exampreparation";
    String PACKAGE_DEXTER_COMEDK = "comedk.exampreparation";
    String PACKAGE_DEXTER_GUJCET = "gujcet.exampreparation";
    String PACKAGE_DEXTER_KCET = "kcet.exampreparation";
    String PACKAGE_DEXTER_KEAM = "keam.exampreparation";
    String PACKAGE_DEXTER_MHTCET = "mhtcet.exampreparation";
    String PACKAGE_DEXTER_AEEE_SOLVED_QUESTION_PAPER = "aeeesolvedquestionpaper.in";
    String PACKAGE_DEXTER_CUSAT_SOLVED_QUESTION_PAPER = "cusatsolvedquestionpaper.in";
    String PACKAGE_DEXTER_CGPET_SOLVED_QUESTION_PAPER = "cgpetsolvedquestionpaper.in";
    String PACKAGE_DEXTER_CATPYQS = "catpyqs.com";
    String PACKAGE_DEXTER_CMATPYQS = "cmatpyqs.com";
    String PACKAGE_DEXTER_SRCCGBOPYQS = "srccgbopyqs.com";
    String PACKAGE_DEXTER_XAT_PYQS = "xatpyqs.com";
    String PACKAGE_DEXTER_IIFT_PYQS = "iiftpyqs.com";
    String PACKAGE_DEXTER_MAT_PYQS = "matpyqs.com";
    String PACKAGE_DEXTER_CUET_MBA_PYQS = "cuetmbapyqs.com";
    String PACKAGE_DEXTER_CUET_MAH_CET_PYQS = "mahcetmbapyqs.com";
    String PACKAGE_DEXTER_JEE_MOCK_TEST = "jeemocktest.com";
    String PACKAGE_DEXTER_CBSE_SYLLABUS = "cbsesyllabus.in";
    String PACKAGE_DEXTER_CUET_MOCK_TEST = "cuetmocktest.in";
    String PACKAGE_DEXTER_CUET_PREVIOUS_YEAR_PAPER = "cuetpreviousyearpaper.in";

    /**
     * A grouping of package ids built at interface initialization. A package may sit in several
     * such arrays; for example, PACKAGE_ICSE_ISC and PACKAGE_CBSE_SIX are in this one, in
     * statsEnabledPackages and in isNewMobileLoginApply. Entries follow the order written, not any
     * board or class order.
     */
    String[] PACKAGE_SELF_STUDY_CONFIG = {PACKAGE_ICSE_ISC, PACKAGE_CBSE_SEVEN, PACKAGE_CBSE_SIX,
            PACKAGE_PUNJAB_BOARD_BOOKS_OLD, PACKAGE_CBSE_MCQ_TESTS, PACKAGE_GUJARAT_BOARD_TEXTBOOK,
            PACKAGE_CBSE_FIVE, PACKAGE_CBSE_FOUR,PACKAGE_CBSE_THREE, PACKAGE_BIHAR_BOARD_TEXTBOOKS,
            PACKAGE_TELANGANA_BOARD_TEXTBOOKS,PACKAGE_KERALA_BOARD_TEXTBOOKS, PACKAGE_KARNATAKA_STATE_BOARD_BOOKS,
            PACKAGE_UP_BOARD_BOOKS, PACKAGE_MADHYA_PRADESH_BOARD_BOOKS, PACKAGE_RAJASTHAN_BOARD,
            PACKAGE_TAMIL_NADU_BOOKS, PACKAGE_JHARKHANDBOARD_BOOKS, PACKAGE_CHHATTISGARH_BOOKS,
            PACKAGE_NEET_PREVIOUS_YEAR_PAPER, PACKAGE_ICSE_ISC_SAMPLE_PAPER, PACKAGE_JEE_IIT_PREVIOUS_YEAR_PAPER,
            PACKAGE_NCERT_NOTES_ALL_CLASS, PACKAGE_NCERT_SOLUTION, PACKAGE_MAHARASHTRA_STATE_BOARD_TEXTBOOKS,
            PACKAGE_WESTBENGALBOARD_BOOKS, PACKAGE_ANDHRAPRADESH_BOARD_TEXTBOOK,
            PACKAGE_HARYANABOARD_BOOKS, PACKAGE_ODISHABOARD_TEXTBOOK,
            PACKAGE_COM_JKBOSEBOOKS, PACKAGE_LATEST_RD_SHARMA_SOLUTION, PACKAGE_LATEST_RS_AGGARWAL_CLASS_12,
            PACKAGE_LATEST_RS_AGGARWAL_CLASS_11, PACKAGE_RS_AGGARWAL_SOLUTIONS
    };

    /**
     * Every entry of this array also appears in isNewMobileLoginApply. A package added here but
     * not there would break that overlap.
     */
    String[] statsEnabledPackages = {PACKAGE_NCERT_BOOKS, PACKAGE_CBSE_TEN, PACKAGE_CBSE_SIX,
            PACKAGE_CBSE_SEVEN, PACKAGE_CBSE_EIGHT, PACKAGE_CBSE_NINE, PACKAGE_CBSE_ELEVEN,
            PACKAGE_CBSE_TWELVE, PACKAGE_PREVIOUS_YEAR_PAPER, PACKAGE_ICSE_ISC,
            PACKAGE_NCERT_HINDI, PACKAGE_JEE, PACKAGE_SAT_EXAM, PACKAGE_CAT, PACKAGE_NEET,
            PACKAGE_CBSE_MCQ_TESTS, PACKAGE_NCERT_BOOKS_DEXTER
    };

    /**
     * Despite the "is" prefix, this is a String array of package ids, not a boolean.
     */
    String[] isNewMobileLoginApply = {
            PACKAGE_CBSE_TWELVE,
            PACKAGE_CBSE_ELEVEN,
            PACKAGE_CBSE_TEN,
            PACKAGE_CBSE_NINE,
            PACKAGE_CBSE_EIGHT,
            PACKAGE_CBSE_SEVEN,
            PACKAGE_CBSE_SIX,
            PACKAGE_CBSE_FIVE,
            PACKAGE_CBSE_FOUR,
            PACKAGE_CBSE_THREE,
            PACKAGE_CBSE_MCQ_TESTS,
            PACKAGE_PREVIOUS_YEAR_PAPER,
            PACKAGE_NCERT_NOTES_ALL_CLASS,
            PACKAGE_GUJARAT_BOARD_TEXTBOOK,
            PACKAGE_TAMIL_NADU_BOOKS,
            PACKAGE_UP_BOARD_BOOKS,
            PACKAGE_KARNATAKA_STATE_BOARD_BOOKS,
            PACKAGE_KERALA_BOARD_TEXTBOOKS,
            PACKAGE_TELANGANA_BOARD_TEXTBOOKS,
            PACKAGE_JHARKHANDBOARD_BOOKS,
            PACKAGE_CHHATTISGARH_BOOKS,
            PACKAGE_ICSE_ISC,
            PACKAGE_ICSE_ISC_SAMPLE_PAPER,
            PACKAGE_JEE_IIT_PREVIOUS_YEAR_PAPER,
            PACKAGE_NEET_PREVIOUS_YEAR_PAPER,
            PACKAGE_NTSE,
            PACKAGE_NCERT_HINDI,
            PACKAGE_JEE,
            PACKAGE_SAT_EXAM,
            PACKAGE_NEET,
            PACKAGE_NCERT_BOOKS,
            PACKAGE_NCERT_BOOKS_DEXTER,
            PACKAGE_CAT,
            PACKAGE_NTSE,
            PACKAGE_NCERT_SOLUTION,
            PACKAGE_MAHARASHTRA_STATE_BOARD_TEXTBOOKS,
            PACKAGE_WESTBENGALBOARD_BOOKS,
            PACKAGE_ANDHRAPRADESH_BOARD_TEXTBOOK,
            PACKAGE_HARYANABOARD_BOOKS,
            PACKAGE_ODISHABOARD_TEXTBOOK,
            PACKAGE_COM_JKBOSEBOOKS,
            PACKAGE_LATEST_RD_SHARMA_SOLUTION,
            PACKAGE_LATEST_RS_AGGARWAL_CLASS_12,
            PACKAGE_LATEST_RS_AGGARWAL_CLASS_11,
            PACKAGE_RS_AGGARWAL_SOLUTIONS,
            PACKAGE_ASSAM_BOARD_BOOKS,
            PACKAGE_NIOS_BOARD_BOOKS,
            PACKAGE_PUNJAB_BOARD_BOOKS,
            PACKAGE_DEXTER_NTSE,
            PACKAGE_DEXTER_IMO,
            PACKAGE_DEXTER_NSO,
            PACKAGE_DEXTER_KVPY,
            PACKAGE_DEXTER_NAVODAYA_VIDYALAYA,
            PACKAGE_DEXTER_AISSEE,
            PACKAGE_DEXTER_CBSE_12,
            PACKAGE_DEXTER_CBSE_10,
            PACKAGE_DEXTER_CBSE_12_PYP,
            PACKAGE_DEXTER_CBSE_10_PYP,
            PACKAGE_DEXTER_CBSE_SAMPLE_PAPER_NINTH,
            PACKAGE_DEXTER_CBSE_SAMPLE_PAPER_ELEVENTH,
            PACKAGE_DEXTER_SRM_JEEE,
            PACKAGE_DEXTER_VIT_EEE,
            PACKAGE_DEXTER_BIT_SAT,
            PACKAGE_DEXTER_MANIPAL,
            PACKAGE_DEXTER_AP_EAMCET,
            PACKAGE_DEXTER_TS_EAMCET,
            PACKAGE_DEXTER_AMU,
            PACKAGE_DEXTER_WBJEE,
            PACKAGE_DEXTER_COMEDK,
            PACKAGE_DEXTER_GUJCET,
            PACKAGE_DEXTER_KCET,
            PACKAGE_DEXTER_KEAM,
            PACKAGE_DEXTER_MHTCET,
            PACKAGE_DEXTER_AEEE_SOLVED_QUESTION_PAPER,
            PACKAGE_DEXTER_CUSAT_SOLVED_QUESTION_PAPER,
            PACKAGE_DEXTER_CGPET_SOLVED_QUESTION_PAPER,
            PACKAGE_DEXTER_CATPYQS,
            PACKAGE_DEXTER_CMATPYQS,
            PACKAGE_DEXTER_SRCCGBOPYQS,
            PACKAGE_DEXTER_XAT_PYQS,
            PACKAGE_DEXTER_IIFT_PYQS,
            PACKAGE_DEXTER_MAT_PYQS,
            PACKAGE_DEXTER_CUET_MBA_PYQS,
            PACKAGE_DEXTER_CUET_MAH_CET_PYQS,
            PACKAGE_DEXTER_JEE_MOCK_TEST,
            PACKAGE_DEXTER_CBSE_SYLLABUS,
            PACKAGE_DEXTER_CUET_MOCK_TEST,
            PACKAGE_DEXTER_CUET_PREVIOUS_YEAR_PAPER,
            PACKAGE_CBSE_FOUR,
            PACKAGE_ICSE_ISC_SAMPLE_PAPER,
            PACKAGE_KARNATAKA_STATE_BOARD_BOOKS,
            PACKAGE_NCERT_NOTES_ALL_CLASS,
            PACKAGE_MADHYA_PRADESH_BOARD_BOOKS,
            PACKAGE_RAJASTHAN_BOARD
    };
    /**
     * Holds just one package id. Further ids are added as extra elements of the initializer.
     */
    String[] gradientToolbarColorPackages = {
            PACKAGE_PUNJAB_BOARD_BOOKS_OLD
    };
    /**
     * Eight display titles in a fixed order. The second entry has the same text as
     * BOOKS_AND_SOLUTIONS but is written as its own literal, so editing one does not change the
     * other.
     */
    String[] HOME_TITLE_ARRAY = {"NCERT Books & Solutions", "Books & Solutions", "CBSE", "6th - 12th Test",
            "Scholarship & Olympiad","Competitive Exam","JEE","NEET"};
    /**
     * Two distinct int codes, 2 and 1, kept as plain constants so both sides of a comparison use
     * the same number.
     */
    int STATS_VERSION_CODE = 2;
    int STATS_VERSION_CODE_OFFLINE = 1;
    /**
     * Integer encodings of false and true, 0 and 1. Note that 0 is also the value of
     * TYPE_UN_FAVOURITE, QUE_NOT_ATTEMPTED, MCQ_TYPE_CAT and NOTIFICATION_TYPE_DEFAULT; since all
     * are int, mixing these families compiles without any error.
     */
    int INT_FALSE = 0;
    int INT_TRUE = 1;

    /**
     * Both base URLs end in "/", so a path joined onto them should not begin with another "/".
     * HOST_SELF_STUDY carries an explicit port, 8081, which must stay in the string, because an
     * https URL without a port falls back to 443.
     */
    String HOST_DOMAIN = "https://portal-one.example/";
    String HOST_SELF_STUDY = "https://www.portal-three.example:8081/";
    /**
     * These five are key names, not addresses; none of their values contains a scheme or host.
     */
    String HOST_PREFERENCES = "host_preferences";
    String HOST_MAIN = "translater_host";
    String TRANSLATER_HOST_2 = "translater_host_2";
    String HOST_TYPE = "host_type";
    String HOST_IMO_10_SP = "host_imo_10_sp";

    /**
     * On-screen labels. YEAR_2015_2007 and YEAR_2019_2015 are display texts compared or shown as
     * written.
     */
    String CHAPTER_WISE = "Chapter Wise";
    String BOOKS_AND_SOLUTIONS = "Books & Solutions";
    String VIDEO_COURSES_SELFSTUDY = "Video Courses";
    String NOTES = "Notes";
    String IMPORTANT_QUESTION = "Important Question";
    String YEAR_PAPER = "Year Wise";
    String YEAR_2015_2007 = "2013-2007";
    String YEAR_2019_2015 = "2019-2014";
    String SAMPLE_PAPER = "Sample Paper";
    String PREVIOUS_PAPER = "Previous Paper";
    String MCQ = "MCQ";
    String MISCELLANEOUS = "Miscellaneous";
    String CLASS10 = "X Class";
    String CLASS12 = "XII Class";
    /**
     * Belongs to the same family as the notification type codes further down. The values in use
     * there and here are 0, 1, 2, 5, 6 and 7, so a new type needs a number outside that set.
     */
    int NOTIFICATION_TYPE_PDF_CHAPTER_LIST = 7;
    /**
     * The boolean switches are constant expressions. In another class, a test such as if
     * (IS_ADS_ENABLED) is decided by javac from the value here, so flipping a flag takes effect
     * only after the reading classes are recompiled.
     */
    boolean IS_NATIVE_ADS_ENABLED = false;
    boolean IS_RATING_ENABLED = false;
    /**
     * The two negative ids, -10 here and -1 for RECENT_ID, differ from each other, so each can be
     * told apart by equality alone.
     */
    int ID_RATING_APP = -10;
    boolean IS_ADS_ENABLED = true;
    int NATIVE_ADS_TOTAL_COUNT = 1;
    int NATIVE_ADS_TOTAL_COUNT_MIN = 2;
    int NATIVE_ADS_COUNT_LARGE = 8;
    /**
     * Plain int limits of 100 and 20. Changing them needs no other edit in this interface.
     */
    int LIMIT_CONTENT_PDF_BOOKS = 100;
    int LIMIT_CONTENT_UPDATES = 20;
    int RECENT_ID = -1;
    String RECENT_TITLE = "Recently Used";
    /**
     * User-facing message texts, shown as written.
     */
    String DOWNLOAD_ERROR_MESSAGE = "Download files not found.";
    String ERROR_MESSAGE_DATA_FORMAT = "Data Format not supported, Please try later.";
    String ERROR_MESSAGE_PLAYLIST = "Playlist not updated, Please try later.";

    /**
     * A member interface is implicitly static, so its fields are read as
     * AppConstant.Notification.APP_ID. NOTIFICATION_VERSION_1 is the only number in it; the other
     * members are key strings.
     */
    interface Notification {
        String APP_ID = "app_id";
        int NOTIFICATION_VERSION_1 = 1;
        String BOARD_CATEGORY_ID = "board_category_id";
        String WEB_URL = "web_url";
        String WEB_OUTER_URL = "web_outer_url";
    }

    /**
     * Key names whose text often differs from the constant name. For example, USER_PHOTO_URL holds
     * "photoUrl" and USER_ID_AUTO holds "auto_id", so search by value when tracing a key.
     * MIGRATE_USER_SELF_STUDY_TO_TOP_COACHING is the one key equal to its own name.
     */
    interface SharedPref {
        String USER_EMAIL = "userEmail";
        String USER_NAME = "userName";
        String USER_UID = "userUid";
        String USER_PHOTO_URL = "photoUrl";
        String USER_ID_AUTO = "auto_id";
        String MIGRATE_USER_SELF_STUDY_TO_TOP_COACHING = "MIGRATE_USER_SELF_STUDY_TO_TOP_COACHING";
    }

    String INETRNETISSUE = "Check Internet connection to Download Files";
    int MIN_VALUE = 0;
    /**
     * Bounds 0 to 999999999, well inside int, whose maximum is 2147483647. Two MAX_VALUE added
     * together give 1999999998 and still fit, but three, at 2999999997, would overflow an int.
     */
    int MAX_VALUE = 999999999;
    /**
     * A two-character separator. Neither '-' nor '>' is a regex metacharacter outside brackets, so
     * String.split("->") splits on the literal text.
     */
    String Download_Separate = "->";
    /**
     * A single folder name with no path separators.
     */
    String downloadDirectory = "NCERTBOOKS_DOWNLOADS";
    String CLICK_ITEM_ARTICLE = "_Click_Article";
    String IS_CONTENT_ARTICLE = "IS_CONTENT_ARTICLE";

    /**
     * These IS_ names are String keys, not boolean flags. For example, IS_GRID_VIEW holds the text
     * "is_grid_view".
     */
    String IS_PYP_TYPE = "is_pyp_type";
    String IS_SUB_CATEGORY = "is_sub_category";
    String IS_MCQ_SUBJECT = "is_mcq_subject";
    String IS_MCQ_SUB_CAT = "is_mcq_sub_cat";
    String IS_GRID_VIEW = "is_grid_view";
    String IS_MAPPING_CATEGORY = "is_mapping_category";

    String SUBJECTNAME = "subjectName";
    String CHAPTER_TITLE = "chapter_title";
    String CATEGORY = "Category";
    String DISABLE_FIRST_ROW = "isDisableFirstRow";
    String TAG_DOWNLOAD = "tag_download";
    String FROM_NOTIFICATION = "from_notification";
    String NOTIFICATION = "notification";
    String NO_DATA = "No data";
    String NO_INTERNET_CONNECTION = "No internet connection.";
    /**
     * CATID and CAT_ID (declared below) hold the same text, "cat_id", so either name addresses the
     * same entry. SUBCATID is a separate key.
     */
    String CATID = "cat_id";
    String SUBCATID = "sub_cat_id";
    String MOCK_DATA = "mock_data";
    String LIMIT = "limit";
    String LOAD_MORE_FALSE = "load_more_false";
    String PROPERTY = "property";

    String PRIVACY_POLICY_URL = "https://portal-one.example/app-privacy-policy/tc";
    String PRIVACY_POLICY_URL_AI_LEARNING = "https://portal-one.example/app-privacy-policy/ailearning";
    String LEADER_BOARD_POLICY = "https://portal-one.example/lederboard-privacy-policy";
    String PRIVACY_POLICY_URL_MUKESH_RS_AGG_12 = "https://portal-one.example/app-privacy-policy/tc-rs-agg-12";
    String PRIVACY_POLICY_URL_MUKESH_RS_AGG_11 = "https://portal-one.example/app-privacy-policy/tc-rs-agg-11";
    String PRIVACY_POLICY_URL_MUKESH_RS_AGG = "https://portal-one.example/app-privacy-policy/tc-rs-agg";
    String PRIVACY_POLICY_URL_MUKESH_RD_SHARMA_SOLUTION = "https://portal-one.example/app-privacy-policy/tc-rd-sharma-solution";
    String PRIVACY_POLICY_URL_MUKESH_KERALA = "https://portal-one.example/app-privacy-policy/tc-kerala";

    /**
     * PRIVACY_POLICY_URL_OLD sits directly under the host, outside the app-privacy-policy path
     * used by the rest of this group. PRIVACY_POLICY_URL_FASTRESULT_OLD does the same on its own
     * host.
     */
    String PRIVACY_POLICY_URL_OLD = "https://portal-one.example/privacy-policy";
    String PRIVACY_POLICY_URL_JEE = "https://portal-one.example/app-privacy-policy/tc-jee";
    String PRIVACY_POLICY_URL_JEE_PYP = "https://portal-one.example/app-privacy-policy/tc-jee-pyp";
    String PRIVACY_POLICY_URL_SAT = "https://portal-one.example/app-privacy-policy/tc-sat";
    String PRIVACY_POLICY_URL_CAT = "https://portal-one.example/app-privacy-policy/tc-cat";
    String PRIVACY_POLICY_URL_CBSE_MCQ = "https://portal-one.example/app-privacy-policy/tc-cbse-mcq";
    String PRIVACY_POLICY_URL_ASSAM = "https://portal-one.example/app-privacy-policy/tc-assam";
    String PRIVACY_POLICY_URL_NIOS = "https://portal-one.example/app-privacy-policy/tc-nios-board-books";
    String PRIVACY_POLICY_URL_PUNJAB = "https://portal-one.example/app-privacy-policy/tc-punjab-board-books";
    String PRIVACY_POLICY_URL_CBSE_5 = "https://portal-one.example/app-privacy-policy/tc-class-5";
    String PRIVACY_POLICY_URL_ODISHA = "https://portal-one.example/app-privacy-policy/tc-odisha";

    String PRIVACY_POLICY_URL_FASTRESULT = "https://www.portal-two.example/app-privacy-policy/fr";
    String PRIVACY_POLICY_URL_FASTRESULT_AISSEE = "https://www.portal-two.example/app-privacy-policy/fr-aissee";
    String PRIVACY_POLICY_URL_FASTRESULT_AMU = "https://www.portal-two.example/app-privacy-policy/fr-amu";
    String PRIVACY_POLICY_URL_FASTRESULT_APEAMCET = "https://www.portal-two.example/app-privacy-policy/fr-apeamcet";
    String PRIVACY_POLICY_URL_FASTRESULT_BITSAT = "https://www.portal-two.example/app-privacy-policy/fr-bitsat";
    String PRIVACY_POLICY_URL_FASTRESULT_CBSE_10 = "https://www.portal-two.example/app-privacy-policy/fr-cbse-10";
    String PRIVACY_POLICY_URL_FASTRESULT_CBSE_10_PYP = "https://www.portal-two.example/app-privacy-policy/fr-cbse-10-pyp";
    String PRIVACY_POLICY_URL_FASTRESULT_CBSE_11 = "https://www.portal-two.example/app-privacy-policy/fr-cbse-11";
    String PRIVACY_POLICY_URL_FASTRESULT_CBSE_12_PYP = "https://www.portal-two.example/app-privacy-policy/fr-cbse-12-pyp";
    String PRIVACY_POLICY_URL_FASTRESULT_CBSE_9 = "https://www.portal-two.example/app-privacy-policy/fr-cbse-9";
    String PRIVACY_POLICY_URL_FASTRESULT_CBSE_SYLLABUS = "https://www.portal-two.example/app-privacy-policy/fr-cbse-syllabus";
    String PRIVACY_POLICY_URL_FASTRESULT_COMEDK = "https://www.portal-two.example/app-privacy-policy/fr-comedk";
    String PRIVACY_POLICY_URL_FASTRESULT_CUET_MBA_PYQ = "https://www.portal-two.example/app-privacy-policy/fr-cuet-mba-pyq";
    String PRIVACY_POLICY_URL_FASTRESULT_CUET_MOCK_TEST = "https://www.portal-two.example/app-privacy-policy/fr-cuet-mock-test";
    String PRIVACY_POLICY_URL_FASTRESULT_CUET_PYP = "https://www.portal-two.example/app-privacy-policy/fr-cuet-previous-year-paper";
    String PRIVACY_POLICY_URL_FASTRESULT_GUJCET = "https://www.portal-two.example/app-privacy-policy/fr-gujcet";
    String PRIVACY_POLICY_URL_FASTRESULT_IIFT_PYP = "https://www.portal-two.example/app-privacy-policy/fr-iift";
    String PRIVACY_POLICY_URL_FASTRESULT_IMO = "https://www.portal-two.example/app-privacy-policy/fr-imo";
    String PRIVACY_POLICY_URL_FASTRESULT_JEE_MOCK_TEST = "https://www.portal-two.example/app-privacy-policy/fr-jee-mock-test";
    String PRIVACY_POLICY_URL_FASTRESULT_KEAM = "https://www.portal-two.example/app-privacy-policy/fr-keam";
    String PRIVACY_POLICY_URL_FASTRESULT_KVPY = "https://www.portal-two.example/app-privacy-policy/fr-kvpy";
    String PRIVACY_POLICY_URL_FASTRESULT_MAH_CET_PYQ = "https://www.portal-two.example/app-privacy-policy/fr-mah-cet";
    String PRIVACY_POLICY_URL_FASTRESULT_MANIPAL = "https://www.portal-two.example/app-privacy-policy/fr-manipal";
    String PRIVACY_POLICY_URL_FASTRESULT_MAT_PYP = "https://www.portal-two.example/app-privacy-policy/fr-mat-pyq";
    String PRIVACY_POLICY_URL_FASTRESULT_MHTCET = "https://www.portal-two.example/app-privacy-policy/fr-mhtcet";
    String PRIVACY_POLICY_URL_FASTRESULT_NSO = "https://www.portal-two.example/app-privacy-policy/fr-nso";
    String PRIVACY_POLICY_URL_FASTRESULT_NTSE = "https://www.portal-two.example/app-privacy-policy/fr-ntse";
    String PRIVACY_POLICY_URL_FASTRESULT_OLD = "https://www.portal-two.example/privacy";
    String PRIVACY_POLICY_URL_FASTRESULT_SRM = "https://www.portal-two.example/app-privacy-policy/fr-srm";
    String PRIVACY_POLICY_URL_FASTRESULT_TS_EAMCET = "https://www.portal-two.example/app-privacy-policy/fr-ts-eamcet";
    String PRIVACY_POLICY_URL_FASTRESULT_VIT = "https://www.portal-two.example/app-privacy-policy/fr-vit";
    String PRIVACY_POLICY_URL_FASTRESULT_WB_JEE = "https://www.portal-two.example/app-privacy-policy/fr-wb-jee";
    String PRIVACY_POLICY_URL_FASTRESULT_XAT_PYP = "https://www.portal-two.example/app-privacy-policy/fr-xat-pyp";


    /**
     * Notification type codes: 0 is the default, 1 and 5 are MCQ, 2 is daily update and 6 is a
     * user-selected article. Together with 7 above, all are distinct.
     */
    int NOTIFICATION_TYPE_DAILY_UPDATE = 2;
    int NOTIFICATION_TYPE_DEFAULT = 0;
    int NOTIFICATION_TYPE_MCQ = 1;
    int NOTIFICATION_TYPE_MCQ_VERSION_1 = 5;
    int NOTIFICATION_TYPE_USER_SELECT_ARTICLE = 6;


    /**
     * Display headings for book groups. NEW_BOOKS and OLD_BOOKS are generic uppercase headings,
     * while the others name an academic year inside their text.
     */
    String NEW_BOOKS = "NEW BOOKS";
    String NEW_BOOKS_2020_2021 = "NCERT BOOKS (2020-21)";
    String NEW_BOOKS_2021_2022 = "NCERT BOOKS (2021-22)";
    String NEW_BOOKS_2022_2023 = "NCERT BOOKS (2022-23)";
    String NEW_BOOKS_2023_2024 = "NCERT BOOKS (2023-24)";
    String NEW_BOOKS_2024_2025 = "NCERT BOOKS (2024-25)";
    String OLD_BOOKS = "OLD BOOKS";
    String OLD_BOOKS_2015_2016 = "NCERT BOOKS (2015-16)";
    String OLD_BOOKS_2019_2020 = "NCERT BOOKS (2019-20)";

    int ENGLISH_MOCK_TEST_ID = 6;
    int IMO_10_MOCK_TEST_SP = 10276;

    String CHAPTER_ID = "chapter_id";
    String SUBJECT_ID = "subject_id";
    /**
     * MCQ_TYPE_CAT (0) and MCQ_TYPE_SUB_CAT (1) are the values. TYPE and MCQ_TYPE are separate key
     * strings, "type" and "mcq_type".
     */
    int MCQ_TYPE_CAT = 0;
    int MCQ_TYPE_SUB_CAT = 1;
    String TYPE = "type";
    String MCQ_TYPE = "mcq_type";
    /**
     * CLASS_ID is "class_id" and the later classId is "classid". The two texts differ, so they are
     * not interchangeable.
     */
    String CLASS_ID = "class_id";
    int MCQ_PLAY_MIN_MARKS = 37;
    String CLASS_TITLE = "class_title";
    String CORRECT_ANS = "correct_ans";
    String WRONG_ANS = "wrong_ans";
    String NUM_QUE = "num_que";
    String QUERY = "query";
    /**
     * Three action codes: favourite 1, un-favourite 0 and delete 2.
     */
    int TYPE_FAVOURITE = 1;
    int TYPE_UN_FAVOURITE = 0;
    int TYPE_DELETE = 2;
    String CAT_ID = "cat_id";
    String PREF_ID = "pref_id";
    String TITLE = "title";
    String CAT_DATA = "cat_property";
    /**
     * Per-question state: 0 is not attempted, 1 is correct and 2 is wrong. A count of correct
     * answers needs only equality with QUE_ATTEMPTED_CORRECT.
     */
    int QUE_NOT_ATTEMPTED = 0;
    int QUE_ATTEMPTED_CORRECT = 1;
    int QUE_ATTEMPTED_WRONG = 2;
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604800000. Declared long, so adding it to a long millisecond time
     * stays in long arithmetic. The same product for 28 days, 2419200000, would exceed the int
     * maximum.
     */
    long MILLI_SECONDS_7_DAYS = 604800000;
    int MISCELLANEOUSID = 1466;
    String COUNT_QUE = "que";
    /**
     * Language texts are matched by case. GUJARATI is "Gujarati", while the others are uppercase,
     * so an equals against "GUJARATI" would not match it.
     */
    String LANG = "langids";
    String ENGLUSH = "ENGLISH";
    String HINDI = "HINDI";
    String ENGLISH = "ENGLISH";
    String GUJARATI = "Gujarati";
    String MARATHI = "MARATHI";
    String URDU = "URDU";
    /**
     * SUBJECTID is "subjectId" and SUBJECT_ID is "subject_id". These are two different keys
     * despite the similar names.
     */
    String SUBJECTID = "subjectId";
    int MCQ_TIme = 19;


    /**
     * From here on these are mostly key strings. Several lowercase-named fields, such as
     * isbookmark and ismiscellaneous, are keys too, and ismiscellaneous holds "miscellaneous"
     * without the "is".
     */
    String BOOKS = "BOOKS";
    String IMAGE = "image";
    String NAME = "name";
    String SOLUTION = "solution";
    String BOOKID = "bookid";
    String isShowRecentDownloaded = "isShowRecentDownloaded";
    String ismiscellaneous = "miscellaneous";
    String isbookmark = "isbookmark";
    String BOOKTYPE = "booktype";
    String ID = "id";
    String classId = "classid";
    String isAdvanced = "isadvanced";
    /**
     * Two distinct int codes, 2 and 3. Note they share values with other code families here, such
     * as NOTIFICATION_TYPE_DAILY_UPDATE (2).
     */
    int SUBJECTACTIVITY = 2;
    int BOOKSACTIVITY = 3;
    String POSITION = "position";
    String imageName = "imagename";
    String WEB_VIEW = "web_view";
    String URL = "url";
    String SHOW_ACTION_BAR = "show_action_bar";
    String FRAGMENT_NAME = "fragment_name";
    String DATA = "data";
    String TABS_SHOW = "tabs_show";
    String TAB_SELECTED = "tab_selected";
    String IMAGE_URL = "image_url";
    String RESULT_DATA = "result_data";
    String SHOW_DATE = "show_date";
    /**
     * The key text "daily_update" differs from the constant name IsDailyUpdateShow.
     */
    String IsDailyUpdateShow = "daily_update";
    String IS_RANKING_ENABLE = "is_ranking_enable";
    String HOST_COMMON = "common_host";
    String DYNAMIC = "dynamic";
    String BODY = "body";
    String DES = "des";
    /**
     * Like the other boolean switches, this is fixed at compile time in every class that reads it.
     */
    boolean IS_TESTING = false;
    String FILE_URL = "file_url";
    String FILE_PATH = "file_path";
    String BACK_BUTTON = "back_button";
}
