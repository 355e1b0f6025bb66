package dorrolio.nat.emploitempsmaterial;

public final class R {
    public static final class attr {
        public static final int fab_colorNormal=0x7f010001;
        public static final int fab_colorPressed=0x7f010000;
        public static final int fab_colorRipple=0x7f010002;
        public static final int fab_shadow=0x7f010003;
        public static final int fab_type=0x7f010004;
    }
    public static final class styleable {
        /** Attributes that can be used with a FloatingActionButton.
	@see #FloatingActionButton_fab_colorNormal
	@see #FloatingActionButton_fab_colorPressed
	@see #FloatingActionButton_fab_colorRipple
	@see #FloatingActionButton_fab_shadow
	@see #FloatingActionButton_fab_type
	*/
        public static final int[] FloatingActionButton = {
            0x7f010000, 0x7f010001, 0x7f010002,
            0x7f010003, 0x7f010004
        };
        /**
	  <p>This symbol is the offset where the {@link dorrolio.nat.emploitempsmaterial.R.attr#fab_colorNormal}
	  attribute's value can be found in the {@link #FloatingActionButton} array.
	  */
        public static final int FloatingActionButton_fab_colorNormal = 1;
        /**
	  <p>This symbol is the offset where the {@link dorrolio.nat.emploitempsmaterial.R.attr#fab_colorPressed}
	  attribute's value can be found in the {@link #FloatingActionButton} array.
	  */
        public static final int FloatingActionButton_fab_colorPressed = 0;
        /**
	  <p>This symbol is the offset where the {@link dorrolio.nat.emploitempsmaterial.R.attr#fab_colorRipple}
	  attribute's value can be found in the {@link #FloatingActionButton} array.
	  */
        public static final int FloatingActionButton_fab_colorRipple = 2;
        /**
	  <p>This symbol is the offset where the {@link dorrolio.nat.emploitempsmaterial.R.attr#fab_shadow}
	  attribute's value can be found in the {@link #FloatingActionButton} array.
	  */
        public static final int FloatingActionButton_fab_shadow = 3;
        /**
	  <p>This symbol is the offset where the {@link dorrolio.nat.emploitempsmaterial.R.attr#fab_type}
	  attribute's value can be found in the {@link #FloatingActionButton} array.
	  */
        public static final int FloatingActionButton_fab_type = 4;
    }
    public static final class xml {
        public static final int pref_main=0x7f050000;
    }
    public static final class array {
        public static final int dayChoose=0x7f080000;
        public static final int hourChoose=0x7f080001;
        public static final int lessonChoose=0x7f080002;
        public static final int timeList_fr=0x7f080003;
        public static final int timeList_values=0x7f080004;
    }
    public static final class color {
        public static final int accent=0x7f090000;
        public static final int accent_dark=0x7f090001;
        public static final int biology=0x7f090002;
        public static final int blue=0x7f090003;
        public static final int chemistry=0x7f090004;
        public static final int language=0x7f090005;
        public static final int lunch=0x7f090006;
        public static final int material_blue_500=0x7f090007;
        public static final int material_blue_600=0x7f090008;
        public static final int math=0x7f090009;
        public static final int philosophy=0x7f09000a;
        public static final int primary=0x7f09000b;
        public static final int primary_dark=0x7f09000c;
        public static final int primary_text=0x7f09000d;
        public static final int red=0x7f09000e;
        public static final int secondary_text=0x7f09000f;
        public static final int sport=0x7f090010;
        public static final int white=0x7f090011;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int fab_elevation_lollipop=0x7f070002;
        public static final int fab_scroll_threshold=0x7f070003;
        public static final int fab_shadow_size=0x7f070004;
        public static final int fab_size_mini=0x7f070005;
        public static final int fab_size_normal=0x7f070006;
    }
    public static final class drawable {
        public static final int agenda=0x7f020000;
        public static final int back=0x7f020001;
        public static final int basic=0x7f020002;
        public static final int biology=0x7f020003;
        public static final int car=0x7f020004;
        public static final int card_background=0x7f020005;
        public static final int chemistry=0x7f020006;
        public static final int close=0x7f020007;
        public static final int empty=0x7f020008;
        public static final int facebook=0x7f020009;
        public static final int food=0x7f02000a;
        public static final int geography=0x7f02000b;
        public static final int google_plus=0x7f02000c;
        public static final int ic_stat_name=0x7f02000d;
        public static final int language=0x7f02000e;
        public static final int math=0x7f02000f;
        public static final int menu_dots=0x7f020010;
        public static final int music=0x7f020011;
        public static final int philosophy=0x7f020012;
        public static final int shadow=0x7f020013;
        public static final int shadow_mini=0x7f020014;
        public static final int sport=0x7f020015;
    }
    public static final class id {
        public static final int FABBy=0x7f0c0008;
        public static final int TextDayChoose=0x7f0c001e;
        public static final int TextHourChoose=0x7f0c0020;
        public static final int action_settings=0x7f0c002b;
        public static final int addButton=0x7f0c001c;
        public static final int addDay=0x7f0c0018;
        public static final int addHour=0x7f0c0019;
        public static final int addLesson=0x7f0c001a;
        public static final int appName=0x7f0c0003;
        public static final int changeDay=0x7f0c000c;
        public static final int changeWeek=0x7f0c0015;
        public static final int close=0x7f0c0016;
        public static final int creatName=0x7f0c0004;
        public static final int dayChooser=0x7f0c000d;
        public static final int dayText=0x7f0c000a;
        public static final int deleteButton=0x7f0c0023;
        public static final int deleteDay=0x7f0c001f;
        public static final int deleteHour=0x7f0c0021;
        public static final int folowMeText=0x7f0c0006;
        public static final int friday=0x7f0c0012;
        public static final int googlePlus=0x7f0c0007;
        public static final int icone=0x7f0c0002;
        public static final int infos=0x7f0c002c;
        public static final int lessonAdd=0x7f0c0017;
        public static final int lessonCard=0x7f0c0024;
        public static final int lessonCardEmpty=0x7f0c0029;
        public static final int lessonDelete=0x7f0c001d;
        public static final int lessonDuration=0x7f0c0028;
        public static final int lessonIcon=0x7f0c0027;
        public static final int lessonName=0x7f0c0025;
        public static final int lessonsList=0x7f0c000b;
        public static final int mini=0x7f0c0000;
        public static final int modifyLesson=0x7f0c002a;
        public static final int monday=0x7f0c000e;
        public static final int normal=0x7f0c0001;
        public static final int pager=0x7f0c0009;
        public static final int saturday=0x7f0c0013;
        public static final int sendMail=0x7f0c0005;
        public static final int startHour=0x7f0c0026;
        public static final int sunday=0x7f0c0014;
        public static final int thursday=0x7f0c0011;
        public static final int tuesday=0x7f0c000f;
        public static final int wednesday=0x7f0c0010;
        public static final int weekButton=0x7f0c001b;
        public static final int weekButtonDelete=0x7f0c0022;
    }
    public static final class layout {
        public static final int activity_about=0x7f040000;
        public static final int activity_lesson_modify=0x7f040001;
        public static final int activity_main=0x7f040002;
        public static final int day_picker=0x7f040003;
        public static final int fragment_lesson_add=0x7f040004;
        public static final int fragment_lesson_delete=0x7f040005;
        public static final int lesson=0x7f040006;
        public static final int lesson_empty=0x7f040007;
        public static final int mel_box=0x7f040008;
    }
    public static final class menu {
        public static final int menu_main=0x7f0b0000;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class string {
        public static final int OneWeek=0x7f060000;
        public static final int PairWeeks=0x7f060001;
        public static final int Reminders=0x7f060002;
        public static final int about=0x7f060003;
        public static final int actRap=0x7f060004;
        public static final int action_settings=0x7f060005;
        public static final int allDeleted=0x7f060006;
        public static final int app_name=0x7f060041;
        public static final int biology=0x7f060007;
        public static final int changeWeek=0x7f060008;
        public static final int closeMenu=0x7f060009;
        public static final int community=0x7f06000a;
        public static final int createdBy=0x7f06000b;
        public static final int dayFree=0x7f06000c;
        public static final int define_FloatingActionButton=0x7f060042;
        public static final int delete=0x7f06000d;
        public static final int deleteAll=0x7f06000e;
        public static final int desacRap=0x7f06000f;
        public static final int dnl=0x7f060043;
        public static final int email=0x7f060044;
        public static final int english=0x7f060010;
        public static final int fabBy=0x7f060011;
        public static final int friday=0x7f060012;
        public static final int googlePlus=0x7f060013;
        public static final int history=0x7f060014;
        public static final int hour=0x7f060015;
        public static final int italian=0x7f060016;
        public static final int lessonAdded=0x7f060017;
        public static final int lessonDay=0x7f060018;
        public static final int lessonDeleted=0x7f060019;
        public static final int lessonDuration=0x7f06001a;
        public static final int lessonIcon=0x7f06001b;
        public static final int lessonSubject=0x7f06001c;
        public static final int library_FloatingActionButton_author=0x7f060045;
        public static final int library_FloatingActionButton_authorWebsite=0x7f060046;
        public static final int library_FloatingActionButton_isOpenSource=0x7f060047;
        public static final int library_FloatingActionButton_libraryDescription=0x7f060048;
        public static final int library_FloatingActionButton_libraryName=0x7f060049;
        public static final int library_FloatingActionButton_libraryVersion=0x7f06004a;
        public static final int library_FloatingActionButton_libraryWebsite=0x7f06004b;
        public static final int library_FloatingActionButton_licenseId=0x7f06004c;
        public static final int library_FloatingActionButton_repositoryLink=0x7f06004d;
        public static final int linkImp=0x7f06001d;
        public static final int lunch=0x7f06001e;
        public static final int maths=0x7f06001f;
        public static final int modSched=0x7f060020;
        public static final int monday=0x7f060021;
        public static final int music=0x7f060022;
        public static final int noNameSubject=0x7f060023;
        public static final int philosophy=0x7f060024;
        public static final int physics=0x7f060025;
        public static final int pleaseSelect=0x7f060026;
        public static final int pref_previously_started=0x7f06004e;
        public static final int rappelDelay=0x7f060027;
        public static final int roadTime=0x7f060028;
        public static final int saturday=0x7f060029;
        public static final int selectSubject=0x7f06002a;
        public static final int semA=0x7f06002b;
        public static final int semB=0x7f06002c;
        public static final int semBoth=0x7f06002d;
        public static final int sendMail=0x7f06002e;
        public static final int sendMailImp=0x7f06002f;
        public static final int spinnerDay=0x7f060030;
        public static final int spinnerLesson=0x7f060031;
        public static final int sport=0x7f060032;
        public static final int submit=0x7f060033;
        public static final int sunday=0x7f060034;
        public static final int thursday=0x7f060035;
        public static final int title_activity_about=0x7f060036;
        public static final int title_activity_lesson_modify=0x7f060037;
        public static final int title_section1=0x7f060038;
        public static final int title_section2=0x7f060039;
        public static final int title_section3=0x7f06003a;
        public static final int toast=0x7f06003b;
        public static final int tuesday=0x7f06003c;
        public static final int twoWeeks=0x7f06003d;
        public static final int version=0x7f06004f;
        public static final int wednesday=0x7f06003e;
        public static final int weekA=0x7f06003f;
        public static final int weekB=0x7f060040;
    }
    public static final class style {
        public static final int AppTheme=0x7f0a0000;
        public static final int MyActionBarTabText=0x7f0a0001;
        public static final int OverFlow=0x7f0a0002;
        public static final int action_bar=0x7f0a0003;
        public static final int day_button=0x7f0a0004;
        public static final int primary_text=0x7f0a0005;
        public static final int secondary_text=0x7f0a0006;
        public static final int title_style=0x7f0a0007;
    }
}
