/*
 * Supplies fixed bilingual reference tables as public static String arrays, grouped by topic:
 * African, Asian, European, American and Pacific countries with nationality, capital, language and
 * currency; colours with Swahili meanings and hex codes; and organisations as English
 * acronym-and-name entries beside Swahili names. There is no logic, only data. Readers link arrays
 * by a shared index, so position i in every array of one group describes the same item. The fields
 * are not final, so all callers share one mutable copy, and a write or reassignment by any class
 * is seen by every other reader.
 */
package com.zallalio.apps.kamusi.longhorn.kamusi.othersections;

/**
 * The class declares no constructor and no methods, so Java supplies a public no-argument
 * constructor. An instance holds no state because every field is static. Access goes through the
 * class name, e.g. SectionsData.capitalCity[48] gives "Dodoma".
 */
public class SectionsData {

    // AFRICAN COUNTRIES =========================================================================
    public static String[] countriesEnglish = new String[]{"Algeria", "Angola", "Benin", "Botswana", "Burkina Faso", "Burundi",
            "Cape Verde", "Cameroon", "Central African Republic", "Chad", "Comoros", "Congo Democratic Republic of the", "Congo",
            "Cote d'Ivoire", "Djibouti", "Egypt", "Equatorial Guinea", "Eritrea", "Ethiopia", "Gabon", "Gambia", "Ghana", "Guinea",
            "Guinea-Bissau", "Kenya", "Lesotho", "Liberia", "Libya", "Madagascar", "Malawi", "Mali", "Mauritania", "Mauritius",
            "Morocco", "Mozambique", "Namibia", "Niger", "Nigeria", "Rwanda", "Sao Tome and Principe", "Senegal", "Seychelles",
            "Sierra Leone", "Somalia", "South Africa", "South Sudan", "Sudan", "Swaziland", "Tanzania", "Togo", "Tunisia",
            "Uganda", "Zambia", "Zimbabwe"};

    /**
     * Swahili country names, one for each entry of countriesEnglish and in the same order, with 54
     * entries each. Many cells end with a trailing space. Some hold two forms joined by "/ ", e.g.
     * index 10 "Visiwa vya Ngazija/ Komoro " and index 28 "Bukini/ Madagaska ". Matching user
     * input therefore needs trim(), and for alternatives a split on '/' with each part trimmed.
     */
    public static String[] countriesKiswahili = new String[]{"Aljeria", "Angola ", "Benini", "Botswana ", "Bukinafaso ", "Burundi",
            "Kepuvede ", "Kameruni ", "Jamhuri ya Afrika ya Kati ", "Chadi ", "Visiwa vya Ngazija/ Komoro ", "Jamhuri ya Kidemokrasia ya Kongo ",
            "Jamhuri ya Kongo ", "Kodivaa ", "Jibuti ", "Misri ", "Ginekweta ", "Eritrea", "Uhabeshi ", "Gaboni ", "Gambia", "Ghana",
            "Gine ", "Ginebisau ", "Kenya", "Lesutu ", "Liberia", "Libya", "Bukini/ Madagaska ", "Malawi", "Mali", "Moritania ", "Morisi ",
            "Moroko ", "Msumbiji ", "Namibia ", "Nijeri ", "Nijeria ", "Rwanda ", "Saotome na Prinsipe ", "Senegali ", "Ushelisheli ",
            "Seralioni ", "Somalia ", "Jamhuri ya Afrika Kusini ", "Sudani Kusini ", "Sudani ", "Uswazi ", "Jamhuri ya Muungano wa Tanzania ",
            "Togo", "Tunisia ", "Uganda ", "Zambia", "Zimbabwe"};

    /**
     * Flag names for the African countries, aligned by index with countriesEnglish (54 entries).
     * The numbering is not contiguous: it runs img45–img56, jumps to img71–img85, skips img86 and
     * img102, and ends at img114. A flag name therefore cannot be computed from the index and must
     * be read from this array; e.g. index 48 (Tanzania) yields "img109".
     */
    public static String[] countriesFlags = new String[]{"img45", "img46", "img47", "img48", "img49", "img50",
            "img51", "img52", "img53", "img54", "img55", "img56", "img71", "img72", "img73", "img74", "img75",
            "img76", "img77", "img78", "img79", "img80", "img81", "img82", "img83", "img84", "img85", "img87",
            "img88", "img89", "img90", "img91", "img92", "img93", "img94", "img95", "img96", "img97", "img98",
            "img99", "img100", "img101", "img103", "img104", "img105", "img106", "img107", "img108", "img109",
            "img110", "img111", "img112", "img113", "img114"};

    /**
     * Swahili nationality names, index-aligned with countriesEnglish (54 entries). Values are not
     * unique: indexes 11 and 12, the two Congo entries, both hold "Mkongo", so a lookup from
     * nationality back to country by value finds only the first match. Some cells give two forms
     * joined by '/', e.g. index 3 "Mbotswana/Mswana".
     */
    public static String[] utaifa = new String[]{"Mwaljeria", "Mwangola ", "Mbenini", "Mbotswana/Mswana", "Mbukinafaso/Mbukinabe", "Mrundi",
            "Mkepuvede", "Mkameruni ", "Mwafrika wa Afrika ya Kati", "Mchadi ", "Mngazija", "Mkongo", "Mkongo", "Mkodivaa ", "Mjibuti ",
            "Mmisri ", "Mginekweta ", "Mweritrea", "Mhabeshi ", "Mgaboni ", "Mgambia", "Mghana", "Mgine ", "Mginebisau ", "Mkenya", "Msutu ",
            "Mliberia", "Mlibya", "Mmalagasi", "Mmalawi", "Mmali", "Mmoritania ", "Mmorisi ", "Mmoroko ", "Mmsumbiji ", "Mnamibia ",
            "Mnijeri ", "Mnijeria ", "Mnyarwanda ", "Msaotome", "Msenegali ", "Mshelisheli ", "Mseralioni ", "Msomalia ", "Mwafrika kusini ",
            "Msudani Kusini ", "Msudani ", "Mswazi ", "Mtanzania", "Mtogo ", "Mtunisia ", "Mganda ", "Mzambia", "Mzimbabwe"};

    /**
     * Capital cities in English, one for each African country in the same order. Tracing index 48
     * through the group: countriesEnglish gives "Tanzania", countriesKiswahili "Jamhuri ya
     * Muungano wa Tanzania ", utaifa "Mtanzania", this array "Dodoma", lugha
     * "Kiswahili/Kiingereza" and currency "Shilingi ya Tanzania ". Index 44 holds two cities in
     * one cell, "Pretoria/Cape Town". "Yaoundé" contains a non-ASCII letter, so the source must be
     * compiled with the encoding it is saved in.
     */
    public static String[] capitalCity = new String[]{"Algiers", "Luanda", "Porto-Novo", "Gaborone", "Ouagadougou", "Bujumbura", "Praia", "Yaoundé", "Bangui", "N'Djamena",
            "Moroni", "Kinshasa", "Brazzaville", "Yamoussoukro", "Djibouti", "Cairo", "Malabo", "Asmara", "Addis Ababa", "Libreville", "Banjul",
            "Accra", "Conakry", "Bissau", "Nairobi", "Maseru", "Monrovia", "Tripoli", "Antananarivo", "Lilongwe", "Bamako", "Nouakchott", "Port Louis",
            "Rabat", "Maputo", "Windhoek", "Niamey", "Abuja", "Kigali", "Sao Tome", "Dakar", "Victoria", "Freetown", "Mogadishu", "Pretoria/Cape Town",
            "Juba", "Khartoum", "Mbabane", "Dodoma", "Lome", "Tunis", "Kampala", "Lusaka", "Harare"};

    /**
     * Official languages as Swahili language names, aligned by index with countriesEnglish. A cell
     * may list several languages joined by '/'. For example, index 25 (Lesotho) holds
     * "Kiingereza/Kizulu/Kihosa "; splitting on '/' gives three parts, and the last keeps the
     * trailing space. Values repeat freely, so this array cannot serve as a key.
     */
    public static String[] lugha = new String[]{"Kiarabu ", "Kireno ", "Kifaransa/Kiyoruba ", "Kiingereza ", "Kifaransa ", "Kifaransa ",
            "Kireno ", "Kifaransa/Kiingereza ", "Kifaransa ", "Kifaransa ", "Kifaransa ", "Kifaransa ", "Kifaransa ", "Kifaransa ",
            "Kifaransa/Kiarabu ", "Kiarabu ", "Kifaransa ", "Kitigrinya ", "Amharik ", "Kifaransa ", "Kiingereza ", "Kiingereza ",
            "Kifaransa ", "Kireno ", "Kiingereza/Kiswahili ", "Kiingereza/Kizulu/Kihosa ", "Kiingereza ", "Kiarabu ", "Kifaransa ", "Kiingereza ",
            "Kifaransa ", "Kiarabu ", "Kiingereza ", "Kiarabu ", "Kireno ", "Kiingereza ", "Kifaransa ", "Kiingereza ", "Kifaransa ", "Kireno ",
            "Kifaransa ", "Kiingereza ", "Kiingereza ", "Kisomali ", "Kiingereza ", "Kiarabu ", "Kiingereza/Kiarabu ", "Kiingereza ",
            "Kiswahili/Kiingereza", "Kifaransa ", "Kiarabu ", "Kiingereza ", "Kiingereza ", "Kiingereza "};

    /**
     * Currency names in Swahili, index-aligned with countriesEnglish. Many countries share the
     * same value, since "Faranga " recurs often. Whitespace also differs between equal words:
     * index 7 (Cameroon) is "Faranga" while index 2 (Benin) is "Faranga ". Grouping or comparing
     * currencies therefore needs trim() first, or the two count as different strings.
     */
    public static String[] currency = new String[]{"Dinari ", "Kwansa ", "Faranga ", "Pula ", "Faranga ", "Faranga ", "Eskudo ", "Faranga",
            "Faranga ", "Faranga ", "Faranga ", "Faranga ", "Faranga ", "Faranga ", "Faranga ", "Pauni ", "Faranga ", "Nakfa ya Eritrea ",
            "Birr ya Ethiopia ", "Faranga ", "Dalasi ", "Cedi (Sedi) ", "Faranga ", "Faranga ", "Shilingi ya Kenya ", "Loti ",
            "Dola ya Liberia ", "Dinari ", "Malagasya ", "Kwacha ", "Faranga ", "Ouguiya ", "Rupia ya Morisi ", "Dirihamu ",
            "Metikali ya Msumbiji ", "Dola ya Namibia ", "Faranga ", "Naira ", "Faranga ", "Dobra ", "Faranga ", "Rupia ",
            "Leone ", "Shilingi ya Somali ", "Randi ya Afrika Kusini ", "Pauni ya Sudani ", "Pauni ya Sudani ",
            "Lilangeni ya Uswazi ", "Shilingi ya Tanzania ", "Faranga ", "Dinari ya Tunisia ", "Shilingi ya Uganda ",
            "Kwacha ", "Dola ya Zimbabwe "};
    // COLOR SCHEME =========================================================================

    public static String[] colorEnglish = new String[]{"Black", "White", "Red", "Green", "Light green",
            "Blue", "Light blue", "Navy blue / Royal blue (dark blue)", "Yellow", "Cream", "Beige",
            "Orange / Amber", "Brown", "Light brown", "Grey", "Light grey", "Pink", "Purple", "Violet",
            "Silver", "Gold", "Maroon", "Magenta"};

    /**
     * Swahili colour names matched by index to colorEnglish, with 23 entries each. These entries
     * are lower case while the English side is capitalised. Several give alternatives separated by
     * " / ", e.g. index 3 "kijani kibichi / chanikiwiti ". Index 4 is "Light green" on the English
     * side and "kijani / kijani hafifu " here.
     */
    public static String[] colorKiswahili = new String[]{"nyeusi ", "nyeupe", "nyekundu",
            "kijani kibichi / chanikiwiti ", "kijani / kijani hafifu ", "buluu", "samawati",
            "nili / buluu iliyokoza", "njano", "rangi ya maziwa (malai)", "rangi ya mchanga",
            "rangi ya chungwa au manjano iliyoiva", "rangi ya udongo / kahawia / hudhurungi",
            "kahawia haifu / hudhurungi hafifu", "kijivu", "kijivu hafifu", "pinki / rangi ya waridi",
            "zambarau", "urujuani / rangi ya zambarau isiyokoza", "rangi ya fedha", "rangi ya dhahabu",
            "rangi ya damu ya mzee ", "pinki iliyokoza "};

    /**
     * Swahili associations for each colour, aligned by index with colorEnglish and colorKiswahili
     * (23 entries). Each cell is a comma-separated list whose spacing varies: " , " at index 0 and
     * ", " at index 11. Splitting on ',' and trimming each part handles both. Indexes 5, 6 and 7,
     * the three blues, hold identical text.
     */
    public static String[] colorMeaning = {"huzuni , kifo , giza , Uafrika ",
            "amani , usafi , utakatifu",
            "mapenzi , hatari , damu",
            "uoto(mimea) , rutuba , uhai ",
            "rutuba",
            "anga , mbingu , maji , utulivu , amani",
            "anga , mbingu , maji , utulivu , amani",
            "anga , mbingu , maji , utulivu , amani",
            "ubivu (ukomavu)tahadhari, onyo ",
            "utulivu ",
            "utulivu ",
            "ukunjufu, jotojoto ",
            "udongo, uchafu ",
            "udongo, uchafu ",
            "utulivu ",
            "utulivu ",
            "mapenzi ",
            "ufalme ",
            "ufalme ",
            "ufalme, utajiri, fahari ",
            "ufalme, utajiri, fahari ",
            "uhafifu, ufifiaji ",
            "mapenzi "};

    /**
     * Colour values as six lowercase hexadecimal digits in red-green-blue order, with no '#' and
     * no alpha part, index-aligned with colorEnglish. Parsing needs radix 16:
     * Integer.parseInt("ffffff", 16) for White at index 1 gives 16777215. Red at index 2,
     * "ec3233", splits into 0xec = 236, 0x32 = 50 and 0x33 = 51. A consumer that needs an opaque
     * ARGB int must OR in 0xff000000, because the parsed value has a zero alpha byte.
     */
    public static String[] colorCodes = new String[]{"231f1e", "ffffff", "ec3233", "3ab248", "aad29d", "2a3f92",
            "02a1e5", "2c2886", "fff300", "fffeea", "fdeae4", "f9951b", "784d2a", "b6987e", "7d7d7f", "c0c0c2",
            "f49ac1", "6a2b93", "94258e", "969698", "c99d6e", "6c101d", "ec008c"};


    // INTERNATIONAL MIKATABA =========================================================================
    public static String[] mikatabaEnglish = new String[]{"CWC – Chemical Weapons Convention",
            "ECA – Economic Commission for Africa (of UN) (International)",
            "ECA – Economic Cooperation Agreement", "ECOSOC – Economic and Social Council (of UN) (International)",
            "ECOWAS – Economic Commission of West African States (International)", "AGOA – Africa Growth and Opportunity Act",
            "EIA: Environmental Impact Assessment",
            "ATF – Bureau of Alcohol, Tobacco and Firearms", "CCR – Commission on Civil Rights", "CEA – Council of Economic Advisers",
            "FBI – Federal Bureau of Investigation", "ILAB – Bureau of International Labour Affairs", "IBB – International Broadcasting Bureau",
            "ILC – International Law Commission", "ICJ – International Commission of Jurists", "UDHR – Universal Declaration of Human Rights ",
            "IPR – Intellectual Property Rights", "ICSS – International Commission on Intervention and State Sovereignty"};

    /**
     * Swahili names for the treaties and bodies in mikatabaEnglish, paired by index with 18
     * entries each. The English side puts an acronym first, but acronyms are not unique. Indexes 1
     * and 2 both start with "ECA" and map here to "Tume ya Uchumi ya Afrika " and "Mkataba wa
     * Ushirikiano wa Kiuchumi ". The index, not the acronym, identifies an entry.
     */
    public static String[] mikatabaSwahili = new String[]{"Mkataba wa Silaha za Kemikali ", "Tume ya Uchumi ya Afrika ",
            "Mkataba wa Ushirikiano wa Kiuchumi ", "Baraza la Kijamii na Kiuchumi la Kimataifa (la Umoja wa Mataifa) ",
            "Tume ya Kiuchumi ya Mataifa ya Afrika Magharibi ", "Sheria ya Ukuaji wa Biashara za Afrika ", "Tathmini ya Athari za Kimazingira ",
            "Shirika la Pombe, Tumbaku na Silaha ", "Tume ya Haki za Kijamii ", "Baraza la Washauri wa Kiuchumi ",
            "Shirika la Ujasusi la Jumuiya la Marekani ", "Shirika la Kimataifa la Masuala ya Kazi ", "Shirika la Kimataifa la Utangazaji ",
            "Tume ya Sheria za Kimataifa ", "Tume ya Kimataifa ya Wanasheria ", "Azimio la Kimataifa la Haki za Binadamu ",
            "Haki za Umiliki wa Mali za Kisomi ", "Tume ya Kimataifa ya Utangamano na Uhuru wa Mataifa "};

    // KAMATI LA HALMASHAURI ==========================================================================
    public static String[] halmashauriArrayKiswahili = new String[]{"Mkutano wa Mawaziri wa Afrika wa Mazingira ",
            "Baraza la Kimataifa la Umoja wa Kisayansi ", "Mwongo wa Kimataifa wa Maziwa ya Afrika Mashariki ",
            "Kamati ya Kimataifa ya Shirika la Msalaba Mwekundu ", "Baraza la Kimataifa la Masuala ya Kijamii ",
            "Umoja wa Kimataifa wa Kulinda Uasilia ", "Baraza la Ushauri wa Ulinzi wa Kigeni ", "Idara ya Kusimamia Mizozo na Usalama wa Binadamu ",
            "Baraza la Wanawake la Kimataifa ", "Mkutano wa Kimataifa wa Kupunguza Maafa ", "Shirika la Huduma za Ukachero za Siri ",
            "Silaha za Maangamizi ya Halaiki "};

    /**
     * English entries for the councils and committees, paired by index with
     * halmashauriArrayKiswahili (12 entries each). The Swahili array is declared first here, which
     * has no effect because only positions link the two. Each cell reads acronym, en dash (U+2013,
     * not a hyphen), then full name, so splitting on " – " separates them. For example, index 3
     * "ICRC – International Committee of the Red Cross" pairs with "Kamati ya Kimataifa ya Shirika
     * la Msalaba Mwekundu ".
     */
    public static String[] halmashauriArrayEnglish = new String[]{"AMCEN – African Ministerial Conference on the Environment",
            "ICSU – International Council of Scientific Unions", "IDEAL – International Decade for the East African Lakes",
            "ICRC – International Committee of the Red Cross", "ICSW – International Council for Social Welfare",
            "IUCN – International Union for the Conservation of Nature", "OSAC – Overseas Security Advisory Council",
            "CHASE – Conflict, Humanitarian and Security Department (DFID)", "ICW – International Council of Women",
            "WCDR – World Conference on Disaster Reduction", "SIS – Secret Intelligence Service",
            "WMD – Weapons of Mass Destruction"};

    // SHIRIKA LA UMOJA ==========================================================================
    public static String[] umojaWaMataifaEnglish = new String[]{"UNAIDS – United Nations Programme on HIV/AIDS",
            "UNCLOS – United Nations Convention on the Law of the Sea", "UNCROC – United Nations Convention on the Rights of the Child",
            "UNFPA – United Nations Population Fund", "UNFCCC – United Nations Frame-work Convention on Climate Change",
            "UNGA – United Nations General Assembly", "UNRWA – United Nations Relief and Works Agency",
            "UNESCO – United Nations Educational, Scientific and Cultural Organization",
            "UNDESA – United Nations Department for Economic and Social Affairs", "UNDESD – United Nations Decade of Education for Sustainable Development",
            "UNCTAD – United Nation Conference on Trade Development", "UNECA – United Nations Economic wa Afrika Commission for Africa",
            "UNICEF – United Nations Children’s Emergency Fund", "UNCSW – United Nations Commission on the Status of Women",
            "UNDPKO – United Nation Department of Peace Keeping Operations", "UNHCR – United Nations High Commission for Refugees",
            "UNIDIR – United Nations Institute for Disarmament Research", "UNODC – United Nations Office on Drugs and Crime",
            "UNSC – United Nations Security Council", "UNIDO – United Nations Industrial Development Organization",
            "UNIFEM – United Nations Development Fund for Women", "UNDP – United Nations Development Programme",
            "UNFSA – United Nations Fish Stocks Agreement", "UNEP – United Nations Environment Programme",
            "UNCCD – United Nations Convention to Combat Desertification", "WEC – World Environment Centre",
            "UNRISD – United Nations Research Institute for Sustainable Development"};

    /**
     * Swahili names for umojaWaMataifaEnglish, matched by index with 27 entries each. For example,
     * index 12 is "UNICEF – United Nations Children’s Emergency Fund" in English and "Hazina ya
     * Dharura ya Watoto ya Umoja wa Mataifa " here. The English cells contain typographic
     * characters, the en dash and the ’ apostrophe. Equality checks against typed input that uses
     * a hyphen or a straight ' will therefore not match.
     */
    public static String[] umojaWaMataifaSwahili = new String[]{"Shirika la Kupambana na UKIMWI la Umoja wa Mataifa ",
            "Mkataba wa Umoja wa Mataifa Kuhusu Sheria ya Bahari ", "Mkataba wa Umoja wa Mataifa kuhusu Haki za Mtoto ",
            "Hazina ya Umoja wa Mataifa kuhusu Idadi ya Watu ", "Mkataba wa Mfumo wa Umoja wa Mataifa kuhusu Muundo wa Mabadiliko ya hali ya hewa ",
            "Mkutano Mkuu wa Umoja wa Mataifa ", "Wakala wa Kazi na Misaada wa Umoja wa Mataifa ",
            "Shirika la Umoja wa Mataifa la Elimu, Sayansi na Utamaduni ", "Idara ya Uchumi na Masuala ya Kijamii ya Umoja wa Mataifa ",
            "Mwongo wa Elimu kwa Maendeleo Endelevu wa Umoja wa Mataifa ", "Mkutano wa Maendeleo ya Kibiashara wa Umoja wa Mataifa ",
            "Tume ya Umoja wa Mataifa ya Uchumi wa Afrika ", "Hazina ya Dharura ya Watoto ya Umoja wa Mataifa ",
            "Tume ya Umoja wa Mataifa ya Hali ya Wanawake ", "Idara ya Umoja wa Mataifa ya Shughuli za kulinda Amani ",
            "Tume ya Wakimbizi ya Umoja wa Mataifa ", "Taasisi ya Umoja wa Mataifa ya Utafiti wa Upokonyaji Silaha ",
            "Ofisi ya Umoja wa Mataifa ya Mihadarati na Jinai ", "Baraza la Usalama la Umoja wa Mataifa ",
            "Shirika la Umoja wa Mataifa la Maendeleo ya Viwanda ", "Hazina ya Maendeleo ya Wanawake ya Umoja wa Mataifa ",
            "Mradi wa Maendeleo wa Umoja wa Mataifa ", "Mkataba wa Umoja wa Mataifa Kuhusu Samaki ",
            "Mradi wa Mazingira wa Umoja wa Mataifa ", "Mkataba wa Umoja wa Mataifa wa Kukabiliana na Majangwa ",
            "Kituo cha Mazingira cha Ulimwengu ", "Taasisi ya Utafiti ya Umoja wa Mataifa ya Maendeleo Endelevu "};

    // INTERNATIONAL ORGANIZATION MASHIRIKA YA KIMATAIFA ==========================================================================
    public static String[] mashirikaYaKimataifaSwahili = new String[]{"Taasisi ya Amani ya Marekani ",
            "Shirika la Marekani la Maendeleo ya Kimataifa ", "Muungano wa Maendeleo ya Elimu Afrika ",
            "Muungano wa Kuimarisha Utafiti wa Kilimo Afrika Mashariki na Kati ",
            "Shirika la Kimataifa la Vyombo vya Anga ", "Shirika la kazi la Kimataifa ",
            "Shirika la Polisi la Kimataifa (la Makosa ya Jinai) ", "Shirika la Kimataifa la Kilimo na Chakula ",
            "Shirika la Kimataifa la Viwango ", "Shirika la Kimataifa la Uhamiaji ",
            "Shirika la Kuzuia Silaha za Kemikali ", "Muungano wa Nchi Zinazosafirisha Nje Mafuta ",
            "Shirika la Kimataifa la Kutathmini Mafanikio ya Elimu ", "Umoja wa Kujihami wa Nchi za Magharibi ",
            "Shirika la Forodha la Dunia ", "Shirika la Mali za Kisomi Duniani ",
            "Mkutano wa Mashirika yasiyo ya Kiserikali kwa Ushirikiano na Umoja wa Mataifa ",
            "Shirika la Mazingira na Maendeleo ya Wanawake ", "Shirika la Afya Duniani ",
            "Shirika la Biashara Duniani ", "Shirika la Hali ya Hewa Duniani "};

    /**
     * English acronym-and-name entries for the organisations in mashirikaYaKimataifaSwahili,
     * paired by index with 21 entries each. For example, index 18, "WHO – World Health
     * Organization", corresponds to "Shirika la Afya Duniani ". Trailing whitespace is not uniform
     * here: index 5 "ILO – International Labour Organization " ends with a space while index 4
     * does not. Trim before display or comparison.
     */
    public static String[] mashirikaYaKimataifaEnglish = new String[]{"USIP – United States Institute of Peace",
            "USAID – United States Agency for International Development", "ADEA – Association for the Development of Education in Africa",
            "ASARECA – Association for Strengthening Agricultural Research in East and Central Africa",
            "ICAO – International Civil Aviation Organization", "ILO – International Labour Organization ",
            "INTERPOL – International Criminal Police Organization ", "FAO – Food and Agriculture Organization (International)",
            "ISO – International Standards Organization", "IOM – International Organization for Migration",
            "OPCW – Organization for the Prohibition of Chemical Weapons", "OPEC – Organization of Petroleum Exporting Countries",
            "IAEEA – International Association for the Evaluation of Education Achievement", "NATO – North Atlantic Treaty Organization",
            "WCO – World Customs Organization", "WIPO – World Intellectual Property Organization",
            "CONGO – Conference of Non-Govern- mental Organizations in Consultative Relationship with the United Nations",
            "WEDO – Women’s Environment and Development Organization", "WHO – World Health Organization",
            "WTO – World Trade Organization", "WMO – World Meteorological Organization"};

    // FORESTRY AND ENVIRONMENT ===========================================================================
    public static String[] forestryEnglish = new String[]{"AFRENA – Agroforestry Research Network for East and Central Africa ",
            "BARNESA – Banana Research Network for Eastern and Southern Africa ",
            "CGIAR – Consultative Group for International Agriculture Research ",
            "KARI – Kenya Agricultural Research Institute ",
            "KEFRI – Kenya Forestry Research Institute ", "WRI – World Resources Institute ",
            "CERI – Center for Environmental Research Information ",
            "CIE – Center for International Economics (International) ",
            "CRADAS – Cooperative Research and Development Agreements ",
            "CSIRO – Commonwealth Scientific and Industrial Research Organization (Commonwealth) ",
            "ECLO – Emergency Center for Locust Operations (FAO) (International) ",
            "GCRP – Global Change Research Program (International) ",
            "ICIPE – The International Centre of Insect Physiology and Ecology ",
            "ICRAF – International Centre for Research on Agroforestry ",
            "PRIO – International Peace Research Institute ",
            "ILRI – International Livestock Research Institute ",
            "CDER – Centre for Drug Evaluation and Research ",
            "IAR – Institute for Agriculture Research ",
            "IFPRI – International Food Policy Research Institute ",
            "IDRC – International Development Research Centre ",
            "IUFRO – International Union of Forestry Research Organization "};

    /**
     * Swahili names, matched by index to forestryEnglish, with 21 entries each. Every cell in both
     * arrays ends with a trailing space.
     */
    public static String[] forestrySwahili = new String[]{"Mtandao wa Utafiti wa Kilimomisitu Afrika Mashariki na Kati ",
            "Mtandao wa Utafiti wa Kilimo cha Migomba, Afrika Mashariki na Kusini ",
            "Muungano wa Utafiti wa Kilimo cha Kimataifa ", "Taasisi ya Utafiti wa Kilimo ya Kenya ",
            "Taasisi ya Utafiti wa Misitu ya Kenya ", "Taasisi ya Rasilimali Duniani ",
            "Kituo cha Habari za Utafiti wa Mazingira ", "Kituo cha Uchumi wa Kimataifa ",
            "Mikataba ya Utafiti wa Ushirika na Maendeleo ", "Shirika la Utafiti wa Viwanda na Sayansi la Jumuiya ya Madola ",
            "Kituo cha Dharura cha Kudhibiti Nzige ", "Programu ya Kimataifa ya Utafiti wa Mabadiliko ya Dunia ",
            "Kituo cha Kimataifa cha Fisiolojia na Ikolojia ya Wadudu ", "Kituo cha Kimataifa cha Utafiti wa Kilimomisitu ",
            "Taasisi ya Kimataifa ya Utafiti wa Amani ", "Taasisi ya Kimataifa ya Utafiti wa Mifugo ",
            "Kituo cha Tathmini na Utafiti wa Mihadarati ", "Taasisi ya Utafiti wa Kilimo ",
            "Taasisi ya Kimataifa ya Utafiti wa Sera za Chakula ", "Kituo cha Utafiti wa Maendeleo ya Kimataifa ",
            "Umoja wa Kimataifa wa Mashirika ya Utafiti wa Misitu "};


    // SHIRIKA LA ELIMU ===================================================================================
    public static String[] kielimuSwahili = new String[]{"Shirika la Maendeleo ya Misaada la Kiadventisti ",
            "Shirika la Maendeleo la Afrika ", "Jumuiya ya maendeleo ya Kusini mwa Afrika ",
            "Shirika la Kimataifa la Maendeleo la Kanada ", "Tume ya Maendeleo Endelevu ",
            "Shirika la Kimataifa la Kupambana na UKIMWI, Kifua Kikuu na Malaria ", "Shirika la Maendeleo la Ulaya ",
            "Mkataba wa Pamoja wa Ada na Biashara ", "Shirika la Kimataifa la Maendeleo ", "Shirika la Fedha Duniani ",
            "Taasisi ya Makavazi na Huduma za Maktaba ", "Msaada wa Watoto wa Kimataifa ",
            "Mkutano wa Kimataifa Kuhusu Idadi ya Watu na Maendeleo ", "Shirikisho la Kimataifa la Shirika la Msalaba Mwekundu. ",
            "Shirika la Maendeleo ya Teknolojia ya Kimsingi ", "Mtandao wa Wanawake wa Mafunzo ya Ujasiriamali ",
            "Shirika la Kimataifa la Maendeleo ya Kilimo ", "Kituo cha Mafunzo ya Ukachero ",
            "Shirika la Kimataifa la Nguvu za Atomiki ", "Chuo cha Kitaifa cha Sayansi cha Kenya ",
            "Mradi wa Teknolojia Mwafaka ya Afya ", "Shirika la Sayansi la Kimataifa ",
            "Mkataba wa Kimataifa wa Biashara za Viumbe-Mwitu vilivyo katika Hatari ya Kuangamia ",
            "Jumuiya ya Wanawake Wasomi kutoka Afrika ", "Elimu ya Wanawake ya Hisabati na Sayansi barani Afrika ",
            "Shirika la Ushirikiano wa Kiufundi la Ujerumani ", "Shirika la Ushirikiano wa Kimataifa la Japani ",
            "Uwekezaji wa Moja kwa Moja wa Nchi za Kigeni ", "Taasisi ya Kimataifa kuhusu Maendeleo Endelevu ",
            "Taasisi ya Kimataifa ya Mazingira na Maendeleo ", "Kikao cha Uchumi cha Dunia ",
            "Kituo cha Kimataifa cha Haki za Binadamu na Maendeleo ya Demokrasia ",
            "Shirika Kuu la Ukachero (Marekani) ", "Halmashauri ya Maendeleo kati ya Serikali za Mataifa Mbalimbali ",
            "Ushirika Mpya wa Maendeleo ya Afrika ", "Taasisi ya Masuala ya Kiuchumi ",
            "Shirika la Maendeleo na Ushirikiano la Norway ", "Baraza la Biashara la Dunia kwa Maendeleo Endelevu ",
            "Tume ya Mazingira na Maendeleo Duniani ", "Viwango vya Mazingira ya Afya ",
            "Shirika la Chakula Duniani ", "Shirika la Dunia la Kulinda Uasili ",
            "Mkutano wa Viongozi wa Dunia kwa Maendeleo Endelevu "};

    /**
     * English entries for kielimuSwahili, paired by index; both arrays hold 43 entries, with the
     * Swahili one declared first. For example, index 9 "IMF – International Monetary Fund " lines
     * up with "Shirika la Fedha Duniani ". Because the pairing is purely positional, adding an
     * entry to one array but not the other misaligns every later entry. A count mismatch would
     * also let an index that is valid for the longer array throw ArrayIndexOutOfBoundsException on
     * the shorter.
     */
    public static String[] kielimuEnglish = new String[]{"ADRA – Adventist Development and Relief Agency ",
            "AFDF – Africa Development Fund ", "SADC – South African Development Community ",
            "CIDA – Canadian International Development Agency ", "CSD – Commission on Sustainable Development ",
            "GFATM – Global Fund to Fight AIDS, Tuberculosis and Malaria ", "EDF – European Development Fund (International) ",
            "GATT – General Agreement on Tariffs and Trade (International) ", "AID – Agency for International Development ",
            "IMF – International Monetary Fund ", "IMLS – Institute of Museum and Library Services ",
            "ICA – International Child’s Aid ", "ICPD – International Conference on Population and Develepoment ",
            "IFRC – International Federation of Red Cross ", "ITDG – Intermediate Technology Development Group ",
            "WNET – Women’s Network for Entrepreneurial Training ",
            "IFAD – International Fund for Agricultural Development ",
            "CSI – Centre for the Study of Intelligence ", "IAEA – International Atomic Energy Agency ",
            "KNAS – Kenya National Academy of Sciences ",
            "PAT – Program for Appropriate Technologies in Health ",
            "IFS – International Foundation for Science ",
            "CITES – Convention on International Trade in Endangered Species of Wild Fauna and Flora ",
            "FAWE – Forum for African Women Educationalists ",
            "FEMSA – Female Education in Mathematics and Science in Africa ",
            "GTZ – German Technical Cooperation ", "JICA – Japan International Cooperation Agency ",
            "FDI – Foreign Direct Investment ", "IISD – International Institute for Sustainable Development ",
            "IIED – International Institute for Environment and Development ",
            "WEF – World Economic Forum ", "ICHRDD – International Centre for Human Rights and Democratic Development ",
            "CIA – Central Intelligence Agency (USA) ", "IGAD – Inter-Governmental Authority on Development ",
            "NEPAD – New Partnership for African Development ", "IEA – Institute of Economic Affairs ",
            "NORAD – Norwegian Agency for Development and Cooperation ",
            "WBCSD – World Business Council for Sustainable Development ",
            "WCED – World Commission on Environment and Development ", "EHS – Environmental Health Standards ",
            "WFP – World Food Programme ", "WWF – World Wide Fund for Nature ",
            "WSSD – World Summit on Sustainable Development "};


    // ASIA =========================================================================================================================
    public static String[] asiaCountriesSwahili = new String[]{"Afuganistani", " Armenia", " Bahareni", " Bangiladeshi", " Butani", " Brunei", " Uchina/China",
            " Bara Hindi/India", " Indonesia", " Iraki", " Israeli", " Japani", " Yordani/Jordani", " Kazakistani", " Kirgizistani",
            " Korea", " Korea Kusini", " Kuwaiti", " Laosi (Jamhuri ya Kidemokra sia ya Laosi)", " Lebanoni", " Malesia", " Omani",
            " Pakistani", " Palestina", " Ufilipino", " Katari", " Saudia", " Singapoo/ Singapuri", " Sirilanka", " Siria", " Taiwani",
            " Tajikistani", " Tailandi", " Milki za Kiarabu", " Vietnamu", " Yemeni"};

    /**
     * English Asian country names, index-aligned with asiaCountriesSwahili, asiaUtaifa, asiaMji,
     * asiaLugha and asiaSarafu (36 entries each). Index 11 traces to " Japani", "Japan",
     * "Mjapani", "Tokyo", "Kijapani" and "Yeni ya Japani". Whitespace differs between the pair:
     * every Swahili cell after the first starts with a space. Here, index 27 " Singapore" and
     * index 33 " United Arab Emirates" also do, so trim before sorting or comparing.
     */
    public static String[] asiaCountriesEnglish = new String[]{"Afghanistan", "Armenia", "Bahrain", "Bangladesh", "Bhutan", "Brunei",
            "China", "India", "Indonesia", "Iraq", "Israel", "Japan", "Jordan", "Kazakhstan", "Kirigyzstan", "North Korea", "South Korea",
            "Kuwait", "Laos (Democratic Republic of Laos)", "Lebanon", "Malaysia", "Oman", "Pakistan", "Palestine", "Philippines", "Qatar",
            "Saudi Arabia", " Singapore", "Sri Lanka", "Syria", "Taiwan", "Tajikistan", "Thailand", " United Arab Emirates", "Vietnam", "Yemen"};

    /**
     * Swahili nationality names for the Asian group. Indexes 15 and 16, North and South Korea,
     * both hold "Mkorea", so a reverse lookup by value cannot tell them apart. Index 33 "
     * Mwimarati" also carries a leading space, unlike its neighbours.
     */
    public static String[] asiaUtaifa = new String[]{"Mwafugani", "Mwarmenia", "Mbahareni", "Mbangiladeshi", "Mbutani", "Mbrunei", "Mchina",
            "Mhindi", "Mwindonesia", "Mwiraki", "Mwisraeli", "Mjapani", "Mjordani/Myordani", "Mkazaki", "Mkirigizi", "Mkorea", "Mkorea",
            "Mkuwaiti", "Mlaosi", "Mlebanoni", "Mmalesia", "Mwomani", "Mpakistani", "Mpalestina", "Mfilipino", "Mkatari", "Msaudia",
            "Msingapoo/ Msingapuri", "Msirilanka", "Msiria", "Mtaiwani", "Mtajikistani", "Mtai", " Mwimarati", "Mvietnamu", "Myemeni"};

    /**
     * Asian capitals in English, aligned by index with asiaCountriesEnglish. Unlike capitalCity,
     * no cell here joins two cities with '/'. Some capitals equal their country's name, e.g. index
     * 17 "Kuwait" and index 27 "Singapore", whose country cell is " Singapore" with a leading
     * space. A search across both arrays can therefore return the same text twice.
     */
    public static String[] asiaMji = new String[]{"Kabul", "Yerevan", "Manama", "Dhaka", "Thimpu", "Bandar Seri Begawan", "Beijing", "New Delhi",
            "Jakarta", "Baghdad", "Jerusalem", "Tokyo", "Aman", "Astan", "Bishek", "Pyongyang", "Seoul", "Kuwait", "Vientiane", "Beirut",
            "Kuala Lumpur", "Muscat", "Islamabad", "Ramalla", "Manila", "Doha", "Riyadh", "Singapore", "Colombo", "Damascus", "Taipei",
            "Dushambe", "Bangkok", "Abu Dhabi", "Hanoi", "Sanaa"};

    /**
     * Languages for the Asian group. Many cells use the Swahili Ki- form, but others do not, such
     * as index 4 "Dzongkha" and index 8 "Bahasa", so no prefix rule can be assumed. Slash-joined
     * alternatives appear at index 0 "Dari/Pashto", index 6 "Putonghua/Mandarini" and index 13
     * "Kazakh/Kirusi".
     */
    public static String[] asiaLugha = new String[]{"Dari/Pashto", "Kiarmenia", "Kiarabu", "Bengali(Bangla)", "Dzongkha", "Kimaleyi", "Putonghua/Mandarini",
            "Kihindi", "Bahasa", "Kiarabu", "Kiebrania", "Kijapani", "Kiarabu", "Kazakh/Kirusi", "Kirighizi", "Kikorea", "Kikorea", "Kiarabu", "Kilaosi",
            "Kiarabu", "Bahasa Melayu", "Kiarabu", "Kiingereza", "Kiarabu", "Kifilipino", "Kiarabu", "Kiarabu", "Kichina", "Kisinhala", "Kiarabu",
            "Kimandarin", "Tajiki", "Kitailandi", "Kiarabu", "Kivietnamu", "Kiarabu"};

    /**
     * Currencies for the Asian group, index-aligned with asiaCountriesEnglish. A cell can name two
     * currencies, as index 23 (Palestine) does with "Dinari/Shekeli". A bare value such as index
     * 22 "Rupia" only has meaning next to the country at the same index.
     */
    public static String[] asiaSarafu = new String[]{"Afghani", "Dram ya Kiarmenia", "Dinari ya Bahareni", "Taka ya Bangiladeshi", "Ngultrum",
            "Dola ya Brunei", "Reniminibi ya Uchina", "Rupia ya Bara Hindi", "Rupia ya Indonesia", "Dinari ya Iraki", "Shjekeli ya Israeli",
            "Yeni ya Japani", "Dinari ya Jordan", "Tenge", "Som", "Won ya Korea ya Kaskazini", "Won ya Korea ya Kusini", "Dinari ya Kuwaiti",
            "Kip", "Lira ya Lebanoni", "Ringgit ya Malasya", "Riale ya Omani", "Rupia", "Dinari/Shekeli", "Peso ya Ufilipino", "Qatari Riyal",
            "Saudi Riyal", "Dola ya Singapoo", "Rupia ya Sirilanka", "Pauni ya Siria", "Dola ya Taiwan", "Somoni", "Baht ya Tailandi",
            "Diramu ya milki za Kiarabu", "Dong", "Riale ya Yemeni"};

    // EUROPE ===========================================================================================================
    public static String[] ulayaCountriesSwahili = new String[]{"Andora", " Austria", " Belarusi", " Bosnia na Hezegovina", " Ubelgiji", " Bulgaria"
            , " Korasia", " Saiprasi/ Kuprosi", " Jamhuri ya Cheki", " Denmaki", " Estonia", " Ufini", " Ufaransa", " Ujerumani", " Jibralta",
            " Ugiriki", " Uholanzi", " Hungaria", " Isilandi/ Aisilandi", " Irelandi/ Ayalandi", " Italia", " Lativia", " Lithuania", " Lusembagi",
            " Masedonia", " Malta", " Moldova", " Monako", " Norwe", " Polandi", " Ureno", " Romania", " Urusi", " Slovakia", " Slovena", " Uswidi",
            " Uswisi", " Uturuki", " Uingereza", " Vatikani"};

    /**
     * English European country names, index-aligned with ulayaCountriesSwahili and the four other
     * ulaya arrays (40 entries each). Index 13 traces to " Ujerumani", "Germany", "Mjerumani",
     * "Berlin", "Kijerumani" and "Yuro ya Ulaya". Index 3, " Bosnia and Herzegovina", is the only
     * cell here with a leading space. Index 16, "Holland/Netherlands", combines two names.
     */
    public static String[] ulayaCountriesEnglish = new String[]{"Andorra", "Austria", "Belarus", " Bosnia and Herzegovina", "Belgium", "Bulgaria",
            "Croatia", "Cyprus", "Czech Republic", "Denmark", "Estonia", "Finland", "France", "Germany", "Gibraltar", "Greece", "Holland/Netherlands",
            "Hungary", "Iceland", "Ireland", "Italy", "Latvia", "Lithuania", "Luxemburg", "Macedonia", "Malta", "Moldova", "Monaco", "Norway",
            "Poland", "Portugal", "Romania", "Russia", "Slovakia", "Slovenia", "Sweden", "Switzerland", "Turkey", "United Kingdom", "Vatican City"};

    /**
     * Swahili nationality names for the European group. Two cells give alternatives with a space
     * after the slash: index 7 "Msaiprasi/ Mkupuro" and index 29 "Mpoli/ Mpolandi". A split on '/'
     * therefore leaves a leading space on the second part.
     */
    public static String[] ulayaUtaifa = new String[]{"Mwandora", "Mwaustria", "Mbelarusi", "Mbosnia", "Mbelgiji", "Mbulgaria", "Mkorasia",
            "Msaiprasi/ Mkupuro", "Mcheki", "Mdeni", "Mwestonia", "Mfini", "Mfaransa", "Mjerumani", "Mjibralta", "Mgiriki", "Mholanzi", "Mhungaria",
            "Mwisilandi", "Mwayalandi", "Mwitaliano", "Mlativia", "Mlithuania", "Mlusembagi", "Mmasedonia", "Mmalta", "Mmoldova", "Mmonako", "Mnorwe",
            "Mpoli/ Mpolandi", "Mreno", "Mromania", "Mrusi", "Mslovakia", "Mslovena", "Mswidi", "Mswisi", "Mturuki", "Mwingereza", "Mvatikani"};

    /**
     * European capitals, aligned by index with ulayaCountriesEnglish. For small states the capital
     * repeats the country name. Index 14 "Gibraltar", 23 "Luxemburg", 27 "Monaco" and 39 "Vatican
     * City" are identical in both arrays, so the same string occurs twice in the group.
     */
    public static String[] ulayaMji = new String[]{"Andorra la Vella", "Vienna", "Minsk", "Sarajevo", "Brussels", "Sofia", "Zagreb", "Nicosia", "Prague",
            "Copenhagen", "Tallinn", "Helsinki", "Paris", "Berlin", "Gibraltar", "Athens", "Amsterdam", "Budapest", "Reykjavik", "Dublin", "Rome", "Riga",
            "Vilnius", "Luxemburg", "Skopje", "Valletta", "Kishinev", "Monaco", "Oslo", "Warsaw", "Lisbon", "Bucharest", "Moscow", "Bratislava",
            "Ljubijana", "Stockholm", "Bern", "Ankara", "London", "Vatican City"};

    /**
     * Languages for the European group. Index 7 (Cyprus) joins two languages as
     * "Kituruki/Kigiriki", and index 3 uses "/ " with a space. Index 32 (Russia), "Kirusi ", is
     * the only cell in this array with a trailing space.
     */
    public static String[] ulayaLugha = new String[]{"Kikatilani", "Kijerumani", "Kibelarusi", "Kikroashia/ Kiserbia", "Kiholanzi", "Kibulgaria",
            "Kikorasia", "Kituruki/Kigiriki", "Kicheki", "Kideni", "Kiestonia", "Kisuomi", "Kifaransa", "Kijerumani", "Kiingereza", "Kigiriki", "Kidachi",
            "Kihungaria", "Kiisilandi", "Kiairishi", "Kiitaliano", "Kilatvia", "Kilithuania", "Kilusembagi", "Kimasedonia", "Kimalta", "Kimoldova",
            "Kifaransa", "Kinorwe", "Kipolandi", "Kireno", "Kiromania", "Kirusi ", "Kislovakia", "Slovere", "Kiswidi", "Kijerumani", "Kituruki", "Kiingereza",
            "Kilatini"};

    /**
     * European currencies in Swahili. The euro is written several ways: index 13 "Yuro ya Ulaya",
     * index 1 "Yuro", and index 27 (Monaco) "Yuro ya ulaya" in lower case. Grouping countries by
     * equal currency strings therefore yields separate groups unless the values are normalised
     * first.
     */
    public static String[] ulayaSarafu = new String[]{"Yuro ya Ulaya", "Yuro", "Ruble ya Belarusi", "Marka", "Yuro ya Ulaya", "Levi ya Bulgaria",
            "Kuna ya Korasia", "Pauni ya Kisaiprasi", "Koruna ya Kicheki", "Krona ya Denmaki", "Krona ya Estonia", "Yuro ya Ulaya", "Yuro ya Ulaya", "Yuro ya Ulaya",
            "Pauni ya Jibralta", "Yuro ya Ulaya", "Yuro", "Forint ya Hungaria", "Krona ya Isilandi", "Yuro ya Ulaya", "Yuro ya Ulaya", "Lat", "Litas", "Yuro",
            "Dinari ya Masedonia", "Yuro ya Ulaya", "Leu ya Moldova", "Yuro ya ulaya", "Krona ya Norwe", "Zloti ya Polandi", "Yuro ya Ulaya", "Lev", "Ruble ya Urusi",
            "Yuo", "Yuro", "Krona ya Uswidi", "Faranga ya Uswisi", "Lira ya Uturuki", "Pauni ya Uingereza", "Yuro ya Ulaya"};

    // AMERICA ===============================================================================================================
    public static String[] marekaniCountriesSwahili = new String[]{"Antigua na Barbuda", " Ajentina", " Visiwa vya Bahama", " Babadosi", " Belize",
            " Bolivia", " Brazili", " Kanada", " Chile", " Kolombia", " Kostarika", " Kuba", " Dominika", " Jamhuri ya Dominika", " Ekwado", " Jojia", " Grinilandi",
            " Grenada", " Gwatemala", " Guyana", " Haiti", " Hondurasi", " Jamaika", " Meksiko", " Nikaragwa", " Panama", " Paragwai", " Peruu", " Solomoni (Visiwa vya)",
            " Santalusia", " Trinidadi na Tobago", " Marekani", " Urugwai", " Venezuela"};

    /**
     * English names for the American group, index-aligned with marekaniCountriesSwahili,
     * marekaniUtaifa, marekaniMji, marekaniLugha and marekaniSarafu (34 entries each). Index 7
     * traces to " Kanada", "Canada", "Mkanada", "Ottawa", "Kiingereza" and "Dola". Index 28
     * "Solomon Islands" also appears at index 10 of australiaCountriesEnglish, with capital
     * "Honiara" in both groups. A search over every group can therefore return it twice.
     */
    public static String[] marekaniCountriesEnglish = new String[]{"Antigua and Barbuda", "Argentina", "Bahamas (Island)", "Barbados", "Belize", "Bolivia",
            "Brazil", "Canada", "Chile", "Colombia", "Costa Rica", "Cuba", "Dominica", "Dominican Republic", "Ecuador", "Georgia", "Greenland",
            "Grenada", "Guatemala", "Guyana", "Haiti", "Honduras", "Jamaica", "Mexico", "Nicaragua", "Panama", "Paraguay", "Peru", "Solomon Islands",
            "St. Lucia", "Trinidad and Tobago", "United States of America", "Uruguay", "Venezuela"};

    /**
     * Swahili nationality names for the American group. Indexes 12 and 13, Dominica and Dominican
     * Republic, both hold "Mdominika", so the nationality alone does not identify the country.
     * Index 0, "Mwantigua/Mbarbuda", gives two forms joined by '/'.
     */
    public static String[] marekaniUtaifa = new String[]{"Mwantigua/Mbarbuda", "Mwajentina", "Mbahama", "Mbabadosi", "Mbelize", "Mbolivia", "Mbrazili",
            "Mkanada", "Mchile", "Mkolombia", "Mkostarika", "Mkuba", "Mdominika", "Mdominika", "Mwekwado", "Mjojia", "Mgrinilandi", "Mgrenada", "Mgwatemala",
            "Mguyana", "Mhaiti", "Mhondurasi", "Mjamaika", "Mmeksiko", "Mnikaragwa", "Mpanama", "Mparagwai", "Mperuu", "Msolomoni", "Msantalusia", "Mtrinidadi",
            "Mmarekani", "Mrugwai", "Mvenezuela"};

    /**
     * American capitals in English. Index 5 (Bolivia) holds two cities as "La Paz/Sucre". Index 0
     * "St. John’s" and index 17 "St. George’s" use the typographic apostrophe ’ rather than a
     * straight ', which matters for equality checks against typed text.
     */
    public static String[] marekaniMji = new String[]{"St. John’s", "Buenos Aires", "Nassau", "Bridgetown", "Belmopan", "La Paz/Sucre", "Brasilia", "Ottawa",
            "Santiago", "Bogota", "San Jose", "Havana", "Roseau", "Santo Domingo", "Quito", "Tbilisi", "Nuuk", "St. George’s", "Guatemala City", "Georgetown",
            "Port au Prince", "Tegucigalpa", "Kingston", "Mexico City", "Managua", "Panama City", "Asuncion", "Lima", "Honiara", "Castries", "Port of Spain",
            "Washington, DC", "Montevideo", "Caracas"};

    /**
     * Languages for the American group, one per cell, with no '/' alternatives and no trailing
     * spaces. Most cells are "Kiingereza" or "Kihispania". The exceptions are index 6 "Kireno"
     * (Brazil), index 15 "Kijojia", index 16 "Kigrinilandi" and index 20 "Kifaransa" (Haiti).
     */
    public static String[] marekaniLugha = new String[]{"Kiingereza", "Kihispania", "Kiingereza", "Kiingereza", "Kiingereza", "Kihispania", "Kireno",
            "Kiingereza", "Kihispania", "Kihispania", "Kihispania", "Kihispania", "Kiingereza", "Kihispania", "Kihispania", "Kijojia", "Kigrinilandi", "Kiingereza",
            "Kihispania", "Kiingereza", "Kifaransa", "Kihispania", "Kiingereza", "Kihispania", "Kihispania", "Kihispania", "Kihispania", "Kihispania", "Kiingereza",
            "Kiingereza", "Kiingereza", "Kiingereza", "Kihispania", "Kihispania"};

    /**
     * Currencies for the American group. A bare "Dola" recurs at indexes 0, 2, 4, 7 and others, so
     * the value only has meaning with the country at the same index. For example, index 7 (Canada)
     * is "Dola" while index 3 (Barbados) is "Dola ya Kibarbadosi".
     */
    public static String[] marekaniSarafu = new String[]{"Dola", "Peso", "Dola", "Dola ya Kibarbadosi", "Dola", "Boliviano", "Real", "Dola", "Peso ya Chile",
            "Peso ya Kolombia", "Colon", "Peso ya Kuba", "Dola", "Peso ya Dominika", "Dola ya Marekani", "Lari", "Krona ya Denmak", "Dola", "Dola ya Marekani",
            "Dola", "Gourde", "Lempira", "Dola ya Jamaika", "Peso ya Meksiko", "Cordoba", "Balboa ya Panama", "Guarani", "Neuvo Sol", "Dola ya Kisolomoni",
            "Dola ya Mashariki ya Karibiani", "Dola ya Trinidadi na Tobago", "Dola ya Marekani", "Peso ya Kiurugwai", "Boliva ya Venezuela"};


    // AUSTRALIA ===============================================================================================================
    public static String[] australiaCountriesSwahili = new String[]{"Samoa ya Marekani", " Australia", " Fiji", " Guam", " Kiribati", " Kaledonia Mpya", " Nyuzilandi",
            " Visiwa vya Mariana Kaskazini", " Visiwa vya Palau", " Papua", " Visiwa vya Solomoni", " Tonga", " Tuvalu", " Vanuatu"};

    /**
     * English names for the Pacific group, index-aligned with australiaCountriesSwahili,
     * australiaUtaifa, australiaMji, australiaLugha and australiaSarafu (14 entries each). Index 6
     * traces to " Nyuzilandi", "New Zealand", "Mnyuzilandi", "Wellington", "Kiingereza" and "Dola
     * ya Nyuzilandi". As in the other groups, every Swahili cell after the first starts with a
     * space.
     */
    public static String[] australiaCountriesEnglish = new String[]{"American Samoa", "Australia", "Fiji", "Guam", "Kiribati", "New Caledonia", "New Zealand",
            "Northern Mariana Islands", "Palau Islands", "Papua New Guinea", "Solomon Islands", "Tonga", "Tuvalu", "Vanuatu"};

    /**
     * Swahili nationality names for the Pacific group, one per country in the same order. All 14
     * values are distinct and none uses '/'. Index 10 "Msolomoni" equals marekaniUtaifa[28],
     * matching the Solomon Islands entry that both groups carry.
     */
    public static String[] australiaUtaifa = new String[]{"Msamoa", "Mwaustralia", "Mfiji", "Mguam", "Mkiribati", "Mkaledonia", "Mnyuzilandi", "Mmariana",
            "Mpalau", "Mpapua", "Msolomoni", "Mtonga", "Mtuvali", "Mvanuati"};

    /**
     * Pacific capitals in English. Index 7, "Saipan (Kisiwa)", carries a Swahili note in
     * parentheses. Index 11, "Nuku’alofa", uses the typographic apostrophe. Index 10, "Honiara",
     * also appears in marekaniMji.
     */
    public static String[] australiaMji = new String[]{"Pago Pago", "Canberra", "Suva", "Agana", "Tarawa", "Noumea", "Wellington", "Saipan (Kisiwa)",
            "Koror", "Port Moresby", "Honiara", "Nuku’alofa", "Funafuti", "Port Vila"};

    /**
     * Languages for the Pacific group, one per cell. Index 5 (New Caledonia) is "Kifaransa", index
     * 9 (Papua New Guinea) is "Hiri Motu", index 11 is "Kitonga", and every other cell is
     * "Kiingereza".
     */
    public static String[] australiaLugha = new String[]{"Kiingereza", "Kiingereza", "Kiingereza", "Kiingereza", "Kiingereza", "Kifaransa", "Kiingereza",
            "Kiingereza", "Kiingereza", "Hiri Motu", "Kiingereza", "Kitonga", "Kiingereza", "Kiingereza"};

    /**
     * Currencies for the Pacific group. Many cells are a bare "Dola", so they only have meaning
     * beside the country at the same index. Index 6 (New Zealand) is "Dola ya Nyuzilandi", index 5
     * is "Faranga", index 9 is "Kiria" and index 13 is "Vatu".
     */
    public static String[] australiaSarafu = new String[]{"Dola", "Dola ya Australia", "Dola", "Dola", "Dola Nauru", "Faranga", "Dola ya Nyuzilandi",
            "Dola", "Dola", "Kiria", "Dola", "Dola ya Kitonga", "Dola", "Vatu"};
}
