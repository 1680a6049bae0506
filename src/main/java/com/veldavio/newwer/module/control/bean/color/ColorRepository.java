/*
 * Seeds a color database with preset lighting-filter entries on a background thread. Constructing
 * the repository gets the database for the given context, then submits one task to the IO
 * executor. That task runs eight insert methods in a fixed order. Each method builds one catalog
 * group from parallel string arrays and hands the whole list to insertColor in a single call, and
 * a further method builds a "700 Series" group the same way. After the last insert the task calls
 * getTabColorList. The insert methods share no state besides the database passed to them.
 */
package com.veldavio.newwer.module.control.bean.color;

import android.content.Context;

import com.veldavio.newwer.db.entity.ColorEntity;
import com.veldavio.newwer.utils.DispatcherExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields. All of its work happens in the task the constructor submits, so creating an
 * instance is what starts the seeding.
 */
public class ColorRepository {

    /**
     * Returns as soon as the task is queued, and the rows are written later on the IO executor's
     * thread. Code that reads the database right after construction may find no rows, or only the
     * earlier groups. Every new instance submits the full seeding again.
     */
    public ColorRepository(Context context) {
        // Looked up on the calling thread before the task is queued, and declared final so the
        // anonymous Runnable can capture it.
        final ColorDatabase colorDatabase = ColorDatabase.getInstance(context);
        // The value returned by submit is not kept, so nothing here waits for the task or sees
        // whether it finished.
        DispatcherExecutor.getIOExecutor().submit(new Runnable() {
            @Override
            public void run() {
                // Runs strictly in sequence inside one task, with the first brand's four groups
                // written before the second brand's. Because an exception in any method ends run,
                // the groups listed after it would not be written.
                insertLEE_Color_Correction(colorDatabase);
                insertLEE_Color_Filters(colorDatabase);
                insertLEE_600_Series(colorDatabase);
                insertLEE_Cosmetic(colorDatabase);

                // These four groups pass the second brand string as their last constructor
                // argument. Its "Color Correction" group reuses the category text of the first
                // group above, so that last argument is the only field that tells the two groups
                // apart.
                insertROSCO_Color_Correction(colorDatabase);
                insertROSCO_CalColor(colorDatabase);
                insertROSCO_Storaro_Selection(colorDatabase);
                insertROSCO_Cinelux(colorDatabase);

                // Reached only after all eight inserts above have returned, because it is the last
                // statement of the same run. Its return value is not used.
                colorDatabase.getColorDao().getTabColorList();
            }
        });
    }

    /**
     * Builds 39 entries in category "Color Correction" from seven parallel arrays, where entry i
     * takes element i of each array. For i = 0 that gives name "Double CTB", color "#73AFF7", code
     * "200", "DMX0-1", hue "212.73", saturation "53.44" and transmission "96.86 ".
     */
    private void insertLEE_Color_Correction(ColorDatabase colorDatabase) {
        // Position is the only link between a name and its values in the other six arrays. Adding
        // or removing a name means making the same change at the same index in every other array
        // and in the loop bound.
        String[] names = {"Double CTB", "1+1/2 CTB", "Full CTB", "3/4 CTB", "1/2 CTB",
                "1/4 CTB", "1/8 CTB", "Double CTO", "1+1/2 CTO", "Full CTO",
                "3/4 CTO", "1/2 CTO", "1/4 CTO", "1/8 CTO", "Full CTS",
                "1/2 CTS", "1/4 CTS", "1/8 CTS", "Full CTO + .3 ND", "Full CTO + .6 ND",
                "L.C.T.Yellow(Y1)", "White Flame Green", "LEE Fluorescent Green", "Super Correction L.C.T.Yellow",
                "Super Correction W.F.Green", "H.M.l.(to Tungsten)", "C.I.D.(to Tungsten)", "C.S.l.(to Tungsten)",
                "LEE Fluorescent 5700 Kelvin", "LEE Fluorescent 4300 Kelvin", "LEE Fluorescent 3600 Kelvin", "LEE Plus Green",
                "1/2 Plus Green", "1/4 Plus Green", "1/8 Plus Green", "LEE Minus Green",
                "1/2 Minus Green", "1/4 Minus Green", "1/8 Minus Green"};//39
        // Colors are "#RRGGBB" hex strings and are passed through as text, not parsed. For
        // example, index 7, "Double CTO", is "#FF862A".
        String[] colors = {"#73AFF7", "#94D0F6", "#AED8FE", "#BAE2FC", "#C7EEFF",
                "#E2FBFF", "#EDFFFF", "#FF862A", "#FFA03A", "#FCB46C",
                "#FEC077", "#FFD29B", "#FFE3CB", "#FFEFE0", "#FDB165",
                "#FED498", "#FFE9D1", "#F8F1E1", "#F8A046", "#E99125",
                "#FFFAC6", "#DAFFD1", "#78D59A", "#D7AF72",
                "#EFAF68", "#FFB778", "#FF9C7C", "#FDA599",
                "#88D8B2", "#9FE5A9", "#B5F796", "#DDFDA6",
                "#EBFCC1", "#F0FEDF", "#EEFDF1", "#FEAED3",
                "#FDD9DB", "#FFE4E9", "#FFEEF4"};
        // Codes are kept as strings and are not in numeric order. Index 1, "1+1/2 CTB", carries
        // "283" between "200" and "201", so sorting by position and sorting by code give different
        // orders.
        String[] codes = {"200", "283", "201", "281", "202",
                "203", "218", "287", "286", "204",
                "285", "205", "206", "223", "441",
                "442", "443", "444", "207", "208",
                "212", "213", "219", "230",
                "232", "236", "237", "238",
                "241", "242", "243", "244",
                "245", "246", "278", "247",
                "248", "249", "279"};//39
        // In this group the channel labels do not follow list position. Index 1 gets "DMX24-25"
        // while index 2 gets "DMX2-3", so an entry's channel pair must be edited together with its
        // name, not inferred from its index. Each label names two consecutive channels.
        String[] dmxChannels = {"DMX0-1", "DMX24-25", "DMX2-3", "DMX4-5", "DMX6-7",
                "DMX8-9", "DMX10-11", "DMX12-13", "DMX26-27", "DMX14-15",
                "DMX16-17", "DMX18-19", "DMX20-21", "DMX22-23", "DMX28-29",
                "DMX30-31", "DMX32-33", "DMX34-35", "DMX36-37", "DMX38-39",
                "DMX40-41", "DMX42-43", "DMX44-45", "DMX46-47",
                "DMX48-49", "DMX50-51", "DMX52-53", "DMX54-55",
                "DMX56-57", "DMX58-59", "DMX60-61", "DMX62-63",
                "DMX64-65", "DMX66-67", "DMX68-69", "DMX70-71",
                "DMX72-73", "DMX74-75", "DMX76-77"};//39
        // Hues are two-decimal strings that stay below 360 in this table. Near-white filters sit
        // at the cyan end, for example "180.00" for "1/8 CTB" at index 6.
        String[] hues = {"212.73", "203.27", "208.50", "203.64", "198.21",
                "188.28", "180.00", "25.92", "31.07", "30.00",
                "32.44", "33.00", "27.69", "29.03", "30.00",
                "35.29", "31.30", "41.74", "30.34", "33.06",
                "54.74", "108.26", "141.94", "36.24",
                "31.56", "28.00", "14.66", "7.20",
                "151.50", "128.57", "100.82", "82.07",
                "77.29", "87.10", "132.00", "332.25",
                "356.67", "348.89", "338.82"};//39
        // Saturation strings here carry no trailing space, unlike the transmission strings below.
        // Both are stored exactly as written.
        String[] saturations = {"53.44", "39.84", "31.50", "26.19", "21.96",
                "11.37", "7.06", "83.53", "77.25", "57.14",
                "53.15", "39.22", "20.39", "12.16", "60.08",
                "40.16", "18.04", "9.27", "71.77", "84.12",
                "22.35", "18.04", "43.66", "46.98",
                "56.49", "52.94", "51.37", "39.53",
                "37.04", "30.57", "39.27", "34.39",
                "23.41", "12.20", "5.93", "31.50",
                "14.23", "10.59", "6.67"};//39
        // Each transmission string ends with a space, and it goes into the entity unchanged. Any
        // code comparing these values as text must allow for it.
        String[] transmissions = {"96.86 ", "96.47 ", "99.61 ", "98.82 ", "100.00 ",
                "100.00 ", "100.00 ", "100.00 ", "100.00 ", "98.82 ",
                "99.61 ", "100.00 ", "100.00 ", "100.00 ", "99.22 ",
                "99.61 ", "100.00 ", "97.25 ", "97.25 ", "91.37 ",
                "100.00 ", "100.00 ", "83.53 ", "84.31 ",
                "93.73 ", "100.00 ", "100.00 ", "99.22 ",
                "84.71 ", "89.80 ", "96.86 ", "99.22 ",
                "98.82 ", "99.61 ", "99.22 ", "99.61 ",
                "99.22 ", "100.00 ", "100.00 "};//39
        // Collects the whole group so that the database receives it in one insertColor call rather
        // than one call per row.
        List<ColorEntity> ColorEntityList = new ArrayList<>();
        // The bound is a literal, not an array length. It must not exceed the length of any of the
        // seven arrays, or an ArrayIndexOutOfBoundsException ends the task and no later group is
        // written.
        for (int i = 0; i < 39; i++) {
            // The argument order is category, color, name, hue, saturation, transmission, code,
            // channel label, brand string. All of these are Strings, so swapping two of them still
            // compiles but stores values in the wrong fields.
            ColorEntity ColorEntity = new ColorEntity("Color Correction",
                    colors[i], names[i], hues[i], saturations[i], transmissions[i],
                    codes[i], dmxChannels[i], "LEE");
            ColorEntityList.add(ColorEntity);
        }
        // A group reaches the database only here, after every entity has been built, so a failure
        // while building leaves this group entirely unwritten.
        colorDatabase.insertColor(ColorEntityList);
    }

    /**
     * Builds 89 entries in category "Color Filters" for the first brand. Entry 0 is "Rose Pink",
     * "#FC5AD4", code "002", "DMX0 - 1", hue "314.81".
     */
    private void insertLEE_Color_Filters(ColorDatabase colorDatabase) {
        // The trailing //89 matches this array. Its rows hold five or four names each and add up
        // to 89, the loop bound below.
        String[] names = {"Rose Pink", "Lavender Tint", "Medium Bastard Amber", "Pale Yellow", "Dark Salmon",
                "Pale Amber Gold", "Medium Yellow", "Straw Tint", "Surprise Peach", "Fire",
                "Medium Amber", "Cold Amber", "Dark Amber", "Scarlet", "Sunset Red",
                "Bright Red", "Light Pink", "Medium Pink", "Dark Magenta", "Rose Purple",
                "Light Lavender", "Paler Lavender", "Lavender", "Mist Blue",
                "Pale Blue", "Sky Blue", "Evening Blue", "Just Blue",
                "Deeper Blue", "Lime Green", "Moss Green", "Dark Yellow Green",
                "Spring Yellow", "Yellow", "Light Amber", "Straw", "Deep Amber",
                "Primary Red", "Light Rose", "English Rose", "Light Salmon", "Middle Rose",
                "Dark Pink", "Magenta", "Peacock Blue", "Steel Blue", "Light Blue",
                "Deep Blue", "LEE Green", "Fern Green", "Dark Green", "Smokey Pink",
                "Bright Pink", "Marine Blue", "Golden Amber", "Deep Golden Amber", "Pale Lavender",
                "Special Lavender", "Pale Green", "Summer Blue", "Pale Violet", "Pale Nave Blue",
                "No Color Blue", "Apricot", "Bright Rose", "Gold Tint", "Pale Gold",
                "Pale Salmon", "Pale Rose", "Chocolate", "Pink", "No Color Straw",
                "Slate Blue", "Bastard Amber", "Flame Red", "Daylight Blue", "Lilac Tint",
                "Deep Lavender", "Dark Steel Blue", "Loving Lavender", "Dark Lavender", "Light Red",
                "Flesh Pink", "Surprise Pink", "Zenith Blue", "True Blue", "Alice Blue",
                "Palace Blue", "Regal Blue"};//89
        // Same "#RRGGBB" form as the other groups, with one color per name at the same index. For
        // example, index 9, "Fire", is "#FD2D13".
        String[] colors = {"#FC5AD4", "#F7EBF9", "#FEBCA6", "#F9FBC9", "#F9876D",
                "#FACDA3", "#FEFF26", "#FBD08B", "#DF7752", "#FD2D13",
                "#FEB145", "#FD7927", "#FC5215", "#FC4051", "#FD5636",
                "#DD0D2F", "#FDB9C8", "#FD8BAC", "#CF0B49", "#DD53A0",
                "#DF94F9", "#DFDFF9", "#A251EC", "#D5F3FE",
                "#C9F3FF", "#3CA4ED", "#538BEC", "#3077C7",
                "#0C59AB", "#D5FF53", "#50D848", "#17B518",
                "#F4FF27", "#FDF727", "#FDD64D", "#FCE6C1",
                "#FED722", "#E80E26", "#FD91A0", "#FAAF9A",
                "#FCA19E", "#FEA1BC", "#FC75B0", "#FB0E52",
                "#1CEABC", "#A8FBF3", "#1CDAE6", "#0B49B0",
                "#A8FE51", "#6AFF5B", "#1DDA66", "#D84A60",
                "#FB30A5", "#59FDC8", "#F69761", "#FA4915",
                "#E9ADE0", "#BBA1DE", "#D5FF8F", "#7AEFE6",
                "#9A96EB", "#55B1C8", "#4DDBDF", "#F8AA7A",
                "#FB356A", "#FDC1B6", "#FEC7B3", "#FDBBBC",
                "#FDCBC4", "#DAA579", "#FC7A92", "#FFF9E6",
                "#6CC7F3", "#FBD6D0", "#FB1812", "#4DBCE7",
                "#F8D1EC", "#DE96D5", "#A0D9F7", "#FE9790",
                "#8D48DF", "#EF0F10", "#FC74A6", "#AF74EC",
                "#0A58C7", "#6AC9DF", "#7098DE", "#5162BA",
                "#5148DF"};//89
        // Leading zeros such as "002" survive only because the codes are strings. Converting them
        // to numbers would turn "002" into 2 and break matching against the printed code.
        String[] codes = {"002", "003", "004", "007", "008",
                "009", "010", "013", "017", "019",
                "020", "021", "022", "024", "025",
                "026", "035", "036", "046", "048",
                "052", "053", "058", "061",
                "063", "068", "075", "079",
                "085", "088", "089", "090",
                "100", "101", "102", "103", "104",
                "106", "107", "108", "109", "110",
                "111", "113", "115", "117", "118",
                "120", "121", "122", "124",
                "127", "128", "131", "134",
                "135", "136", "137", "138",
                "140", "142", "143", "144", "147",
                "148", "151", "152", "153", "154",
                "156", "157", "159", "161",
                "162", "164", "165", "169",
                "170", "174", "176", "180",
                "182", "192", "194", "195",
                "196", "197", "198", "199"};//89
        // This table does follow position: entry i gets "DMX(2i) - (2i+1)". For i = 38 that is
        // "DMX76 - 77", the point marked //39, and the final entry, i = 88, gets "DMX176 - 177".
        // Labels here have spaces around the dash, unlike the "DMX0-1" form in several other
        // groups.
        String[] dmxChannels = {"DMX0 - 1", "DMX2 - 3", "DMX4 - 5", "DMX6 - 7", "DMX8 - 9",
                "DMX10 - 11", "DMX12 - 13", "DMX14 - 15", "DMX16 - 17", "DMX18 - 19",
                "DMX20 - 21", "DMX22 - 23", "DMX24 - 25", "DMX26 - 27", "DMX28 - 29",
                "DMX30 - 31", "DMX32 - 33", "DMX34 - 35", "DMX36 - 37", "DMX38 - 39",
                "DMX40 - 41", "DMX42 - 43", "DMX44 - 45", "DMX46 - 47",
                "DMX48 - 49", "DMX50 - 51", "DMX52 - 53", "DMX54 - 55",
                "DMX56 - 57", "DMX58 - 59", "DMX60 - 61", "DMX62 - 63",
                "DMX64 - 65", "DMX66 - 67", "DMX68 - 69", "DMX70 - 71",
                "DMX72 - 73", "DMX74 - 75", "DMX76 - 77",//39
                "DMX78 - 79", "DMX80 - 81", "DMX82 - 83", "DMX84 - 85",
                "DMX86 - 87", "DMX88 - 89", "DMX90 - 91", "DMX92 - 93",
                "DMX94 - 95", "DMX96 - 97", "DMX98 - 99", "DMX100 - 101",
                "DMX102 - 103", "DMX104 - 105", "DMX106 - 107", "DMX108 - 109",
                "DMX110 - 111", "DMX112 - 113", "DMX114 - 115", "DMX116 - 117",
                "DMX118 - 119", "DMX120 - 121", "DMX122 - 123", "DMX124 - 125",
                "DMX126 - 127", "DMX128 - 129", "DMX130 - 131", "DMX132 - 133",
                "DMX134 - 135", "DMX136 - 137", "DMX138 - 139", "DMX140 - 141",
                "DMX142 - 143", "DMX144 - 145", "DMX146 - 147", "DMX148 - 149",
                "DMX150 - 151", "DMX152 - 153", "DMX154 - 155", "DMX156 - 157",
                "DMX158 - 159", "DMX160 - 161", "DMX162 - 163", "DMX164 - 165",
                "DMX166 - 167", "DMX168 - 169", "DMX170 - 171", "DMX172 - 173",
                "DMX174 - 175", "DMX176 - 177"};//89
        // Hues run the full circle in this table. For example, "1.55" at index 74 and "359.73" at
        // index 79 are close on the color wheel but far apart as numbers.
        String[] hues = {"314.81", "291.43", "15.00", "62.40", "11.14",
                "28.97", "60.28", "36.96", "15.74", "6.67",
                "35.03", "22.99", "15.84", "354.57", "9.65",
                "350.19", "346.76", "342.63", "341.02", "326.52",
                "284.55", "240.00", "271.35", "196.10",
                "193.33", "204.75", "218.04", "211.79",
                "210.94", "74.65", "116.67", "120.38",
                "63.06", "58.32", "46.70", "37.63", "49.36",
                "353.39", "351.67", "13.12", "1.91", "342.58",
                "333.78", "342.78", "166.60", "174.22", "183.56",
                "217.45", "89.83", "114.51", "143.17", "350.70",
                "325.42", "160.61", "21.74", "13.62", "309.00",
                "265.57", "82.50", "175.38", "242.82", "192.00",
                "181.64", "22.86", "343.94", "9.30", "16.00",
                "359.09", "7.37", "27.22", "348.92", "45.60",
                "199.56", "8.37", "1.55", "196.75", "318.46",
                "307.50", "200.69", "3.82", "267.42", "359.73",
                "337.94", "269.50", "215.24", "191.28", "218.18",
                "230.29", "243.58"};//89
        // Each saturation string ends with a space, and the space is stored with the value.
        String[] saturations = {"64.29 ", "5.62 ", "34.65 ", "19.92 ", "56.22 ",
                "34.80 ", "85.10 ", "44.62 ", "63.23 ", "92.49 ",
                "72.83 ", "84.58 ", "91.67 ", "74.60 ", "78.66 ",
                "94.12 ", "26.88 ", "45.06 ", "94.69 ", "62.44 ",
                "40.56 ", "10.44 ", "65.68 ", "16.14 ",
                "21.18 ", "74.68 ", "64.83 ", "75.88 ",
                "92.98 ", "67.45 ", "66.67 ", "87.29 ",
                "84.71 ", "84.58 ", "69.57 ", "23.41 ", "86.61 ",
                "93.97 ", "42.69 ", "38.40 ", "37.30 ", "36.61 ",
                "53.57 ", "94.42 ", "88.03 ", "33.07 ", "87.83 ",
                "93.75 ", "68.11 ", "64.31 ", "86.70 ", "65.74 ",
                "80.88 ", "64.82 ", "60.57 ", "91.60 ", "25.75 ",
                "27.48 ", "43.92 ", "48.95 ", "36.17 ", "57.50 ",
                "65.47 ", "50.81 ", "78.88 ", "28.06 ", "29.53 ",
                "26.09 ", "22.53 ", "44.50 ", "51.59 ", "9.80 ",
                "55.56 ", "17.13 ", "92.83 ", "66.67 ", "15.73 ",
                "32.43 ", "35.22 ", "43.31 ", "67.71 ",
                "93.72 ", "53.97 ", "50.85 ", "94.97 ", "52.47 ",
                "49.55 ", "56.45 ", "67.71 "};//89
        // Transmission values here go as low as "67.06 " for "Deeper Blue" at index 28, and they
        // keep their trailing spaces.
        String[] transmissions = {"98.82 ", "97.65 ", "99.61 ", "98.43 ", "97.65 ",
                "98.04 ", "100.00 ", "98.43 ", "87.45 ", "99.22 ",
                "99.61 ", "99.22 ", "98.82 ", "98.82 ", "99.22 ",
                "86.67 ", "99.22 ", "99.22 ", "81.18 ", "86.67 ",
                "97.65 ", "97.65 ", "92.55 ", "99.61 ",
                "100.00 ", "92.94 ", "92.55 ", "78.04 ",
                "67.06 ", "100.00 ", "84.71 ", "70.98 ",
                "100.00 ", "99.22 ", "99.22 ", "98.82 ", "99.61 ",
                "90.98 ", "99.22 ", "98.04 ", "98.82 ", "99.61 ",
                "98.82 ", "98.43 ", "91.76 ", "98.43 ", "90.20 ",
                "69.02 ", "99.61 ", "100.00 ", "85.49 ", "84.71 ",
                "98.43 ", "99.22 ", "96.47 ", "98.04 ", "91.37 ",
                "87.06 ", "100.00 ", "93.73 ", "92.16 ", "78.43 ",
                "87.45 ", "97.25 ", "98.43 ", "99.22 ", "99.61 ",
                "99.22 ", "99.22 ", "85.49 ", "98.82 ", "100.00 ",
                "95.29 ", "98.43 ", "98.43 ", "90.59 ", "97.25 ",
                "87.06 ", "96.86 ", "99.61 ", "87.45 ", "93.73 ",
                "98.82 ", "92.55 ", "78.04 ", "87.45 ", "87.06 ",
                "72.94 ", "87.45 "};//89

        // Holds the 89 entities until the single insertColor call below.
        List<ColorEntity> ColorEntityList = new ArrayList<>();
        // The bound 89 assumes every array has 89 entries. If the arrays are resized, this literal
        // has to change with them.
        for (int i = 0; i < 89; i++) {
            // Category text "Color Filters" is fixed for the whole group. Only the per-index
            // values vary.
            ColorEntity ColorEntity = new ColorEntity("Color Filters",
                    colors[i], names[i], hues[i], saturations[i], transmissions[i],
                    codes[i], dmxChannels[i], "LEE");
            ColorEntityList.add(ColorEntity);
        }
        // Inserted after "Color Correction" and before "600 Series", matching the order of calls
        // in run.
        colorDatabase.insertColor(ColorEntityList);
    }

    /**
     * Builds the nine-entry "600 Series" group. Entry 4, for example, is "Full CT 85", "#FEB483",
     * code "604", "DMX8 - 9", hue "23.90".
     */
    private void insertLEE_600_Series(ColorDatabase colorDatabase) {
        String[] names = {"Arctic White", "Silver", "Platinum", "Moonlight White", "Full CT 85",
                "Industry Sodium", "HI Sodium", "Urban Sodium", "LO Sodium"};//9
        String[] colors = {"#86989A", "#7C8E8E", "#95949A", "#BCC2C2", "#FEB483",
                "#BB9951", "#FC884D", "#FC6C37", "#82430E"};//9
        // Codes jump from "604" to "650" at index 5, but the channel labels keep counting by
        // position, so "Industry Sodium" gets "DMX10 - 11".
        String[] codes = {"600", "601", "602", "603", "604",
                "650", "651", "652", "653"};//9
        String[] dmxChannels = {"DMX0 - 1", "DMX2 - 3", "DMX4 - 5", "DMX6 - 7", "DMX8 - 9",
                "DMX10 - 11", "DMX12 - 13", "DMX14 - 15", "DMX16 - 17"};//9
        String[] hues = {"186.00", "180.00", "250.00", "180.00", "23.90",
                "40.75", "20.23", "16.14", "27.41"};//9
        String[] saturations = {"12.99 ", "12.68 ", "3.90 ", "3.09 ", "48.43 ",
                "56.68 ", "69.44 ", "78.17 ", "89.23 "};//9
        // Values here are lower than in most groups, for example "50.98 " for "LO Sodium". They
        // are stored as text with a trailing space.
        String[] transmissions = {"60.39 ", "55.69 ", "60.39 ", "76.08 ", "99.61 ",
                "73.33 ", "98.82 ", "98.82 ", "50.98 "};//9

        List<ColorEntity> ColorEntityList = new ArrayList<>();
        // Loops over nine entries, matching the //9 marker on each array.
        for (int i = 0; i < 9; i++) {
            ColorEntity ColorEntity = new ColorEntity("600 Series",
                    colors[i], names[i], hues[i], saturations[i], transmissions[i],
                    codes[i], dmxChannels[i], "LEE");
            ColorEntityList.add(ColorEntity);
        }
        colorDatabase.insertColor(ColorEntityList);
    }

    /**
     * Builds 18 entries in category "Cosmetic". Entry 0 is "Cosmetic Peach", "#F1D6CA", code
     * "184", "DMX0-1".
     */
    private void insertLEE_Cosmetic(ColorDatabase colorDatabase) {
        String[] names = {"Cosmetic Peach", "Cosmetic Silver Rose", "Cosmetic Rouge", "Cosmetic Highlight", "Cosmetic Silver Moss",
                "Cosmetic Aqua Blue", "Lily Frost", "Shanklin Frost", "Half Shanklin Frost", "Durham Daylight Frost",
                "Hampshire Rose", "Durham Frost", "Soft Amber Key 1", "Soft Amber Key 2", "Moroccan Frost",
                "Blue Diffusion", "Blue Frost", "Daylight Blue Frost"};//18
        String[] colors = {"#F1D6CA", "#FAD1D4", "#F1DECD", "#FFE3CE", "#EDE7CF",
                "#E4E9ED", "#FA8EFD", "#ADD9FE", "#C1E9FE", "#AED9FB",
                "#FEC4C2", "#FDEAFE", "#FFC5AD", "#FFB392", "#FDA497",
                "#EBFFFE", "#EFFFFF", "#848EB2"};//18
        // Codes are not sorted: after "791" at index 14 come "217", "221" and "224". Channels
        // still follow position, so "Blue Diffusion" (code "217") gets "DMX30-31".
        String[] codes = {"184", "186", "187", "188", "189",
                "191", "705", "717", "718", "720",
                "749", "750", "774", "775", "791",
                "217", "221", "224"};//18
        String[] dmxChannels = {"DMX0-1", "DMX2-3", "DMX4-5", "DMX6-7", "DMX8-9",
                "DMX10-11", "DMX12-13", "DMX14-15", "DMX16-17", "DMX18-19",
                "DMX20-21", "DMX22-23", "DMX24-25", "DMX26-27", "DMX28-29",
                "DMX30-31", "DMX32-33", "DMX34-35"};//18
        String[] hues = {"18.46", "355.61", "28.33", "25.71", "48.00",
                "206.67", "298.38", "207.41", "200.66", "206.49",
                "2.00", "297.00", "17.56", "18.17", "7.65",
                "177.00", "180.00", "226.96"};//18
        String[] saturations = {"16.18 ", "16.40 ", "14.94 ", "19.22 ", "12.66 ",
                "3.80 ", "43.87 ", "31.89 ", "24.02 ", "30.68 ",
                "23.62 ", "7.87 ", "32.16 ", "42.75 ", "40.32 ",
                "7.84 ", "6.27 ", "25.84 "};//18
        // The last entry, "Daylight Blue Frost", has "69.80 ". The other 17 values here are all
        // above 90.
        String[] transmissions = {"94.51 ", "98.04 ", "94.51 ", "100.00 ", "92.94 ",
                "92.94 ", "99.22 ", "99.61 ", "99.61 ", "98.43 ",
                "99.61 ", "99.61 ", "100.00 ", "100.00 ", "99.22 ",
                "100.00 ", "100.00 ", "69.80 "};//18

        List<ColorEntity> ColorEntityList = new ArrayList<>();
        // The bound 18 has to stay in step with the //18 markers on all seven arrays.
        for (int i = 0; i < 18; i++) {
            ColorEntity ColorEntity = new ColorEntity("Cosmetic",
                    colors[i], names[i], hues[i], saturations[i], transmissions[i],
                    codes[i], dmxChannels[i], "LEE");
            ColorEntityList.add(ColorEntity);
        }
        colorDatabase.insertColor(ColorEntityList);
    }

    /**
     * Builds 41 entries in category "700 Series" the same way as the other groups, with the first
     * brand string as the last argument. Entry 0 is "Perfect Lavender", "#7100C9", code "700",
     * "DMX0-1", hue "273.73", saturation "100.00 ".
     */
    private void insertLEE_700_Series(ColorDatabase colorDatabase) {
        String[] names = {"Perfect Lavender", "Provence", "Special Pale Lavender", "Cold Lavender", "Lily",
                "King Fals Lavender", "Cool Lavender", "Electric Lilac", "Spir Special Blue", "Cold Blue",
                "Bedford Blue", "Elysian Blue", "Cabana Blue", "Mikkel Blue", "Colour Wash Blue",
                "Berry Blue", "Virgin Blue", "Ocean Blue", "Old Steel Blue", "Steel Green",
                "Liberty Green", "Dirty Ice", "Damp Squib", "JAS Green",
                "Am Brown", "Dirty White", "Brown", "Easy White",
                "Seedy Pink", "Wheat", "Sun Colour Straw", "LEE Yellow",
                "Cardbox Amber", "Nectarine", "Millenium Gold", "Bastard Pink",
                "Terry Red", "Blood Red", "Moroccan Pink", "Pretty \u2019n\u2019Pink",
                "Magical Magenta"};//41
        String[] colors = {"#7100C9", "#B133DA", "#E0C7EF", "#D063DA", "#F690FD",
                "#5F29BF", "#CEE9F8", "#B9B9FB", "#758DEF", "#95B1D8",
                "#88AFF1", "#377ECD", "#1A56D8", "#004ECA", "#7EB7EE",
                "#026CE6", "#3169D6", "#00DDE6", "#A1F1F2", "#B0EAC4",
                "#CDFDE0", "#D4FCCA", "#E8F5BF", "#7BFE01",
                "#E0852C", "#FFB964", "#5F2B03", "#FBA88A",
                "#F53D73", "#FBEEC1", "#FFE0A0", "#FEE06E",
                "#FEB5A4", "#FFAB86", "#FD5004", "#FE7C6F",
                "#FF0004", "#A61B1D", "#FF9D93", "#FE95D7",
                "#F421BC"};//41
        // Codes rise but skip values, for example "704" then "706". Channel labels ignore the
        // gaps, so index 5, "King Fals Lavender", with code "706", gets "DMX10-11".
        String[] codes = {
                "700", "701", "702", "703",
                "704", "706", "708", "709",
                "710", "711", "712", "714",
                "715", "716", "719", "721",
                "723", "724", "725", "728",
                "730", "731", "733", "738",
                "742", "744", "746", "747",
                "748", "763", "764", "765",
                "773", "776", "778", "779",
                "781", "789", "790", "794",
                "795"};//41
        String[] dmxChannels = {"DMX0-1", "DMX2-3", "DMX4-5", "DMX6-7", "DMX8-9",
                "DMX10-11", "DMX12-13", "DMX14-15", "DMX16-17", "DMX18-19",
                "DMX20-21", "DMX22-23", "DMX24-25", "DMX26-27", "DMX28-29",
                "DMX30-31", "DMX32-33", "DMX34-35", "DMX36-37", "DMX38-39",
                "DMX40-41", "DMX42-43", "DMX44-45", "DMX46-47", "DMX48-49",
                "DMX50-51", "DMX52-53", "DMX54-55", "DMX56-57", "DMX58-59",
                "DMX60-61", "DMX62-63", "DMX64-65", "DMX66-67", "DMX68-69",
                "DMX70-71", "DMX72-73", "DMX74-75", "DMX76-77", "DMX78-79",
                "DMX80-81"};//41
        // Hues are stored as given, for example "359.06" and "359.14" for the two deep reds at
        // indices 36 and 37.
        String[] hues = {"273.73", "285.27", "277.50", "294.96", "296.15",
                "261.60", "201.43", "240.00", "228.20", "214.93",
                "217.71", "211.60", "221.05", "216.83", "209.46",
                "212.11", "219.64", "182.35", "180.74", "140.69",
                "143.75", "108.00", "74.44", "91.07",
                "29.67", "32.90", "26.09", "15.93",
                "342.39", "46.55", "40.42", "47.50",
                "11.33", "18.35", "18.31", "5.45",
                "359.06", "359.14", "5.56", "322.29",
                "315.92"};//41
        String[] saturations = {"100.00 ", "76.61 ", "16.74 ", "54.59 ", "43.08 ",
                "78.53 ", "16.94 ", "26.29 ", "51.05 ", "31.02 ",
                "43.57 ", "73.17 ", "87.96 ", "100.00 ", "47.06 ",
                "99.13 ", "77.10 ", "100.00 ", "33.47 ", "24.79 ",
                "18.97 ", "19.84 ", "22.04 ", "99.61 ",
                "80.36 ", "60.78 ", "96.84 ", "45.02 ",
                "75.10 ", "23.11 ", "37.25 ", "56.69 ",
                "35.43 ", "47.45 ", "98.42 ", "56.30 ",
                "100.00 ", "83.73 ", "2.35 ", "41.34 ",
                "86.48 "};//41
        // "Brown" at index 26 has "37.25 ", the lowest value in this group.
        String[] transmissions = {"78.82 ", "85.49 ", "93.73 ", "85.49 ", "99.22 ",
                "74.90 ", "97.25 ", "98.43 ", "93.73 ", "84.71 ",
                "94.51 ", "80.39 ", "84.71 ", "79.22 ", "93.33 ",
                "90.20 ", "83.92 ", "90.20 ", "94.90 ", "91.76 ",
                "99.22 ", "98.82 ", "96.08 ", "99.61 ",
                "87.84 ", "100.00 ", "37.25 ", "98.43 ",
                "96.08 ", "98.43 ", "100.00 ", "99.61 ",
                "99.61 ", "100.00 ", "99.22 ", "99.61 ",
                "100.00 ", "65.10 ", "100.00 ", "99.61 ",
                "95.69 "};//41

        List<ColorEntity> ColorEntityList = new ArrayList<>();
        // The loop runs 41 times, matching the //41 markers on each array.
        for (int i = 0; i < 41; i++) {
            ColorEntity ColorEntity = new ColorEntity("700 Series",
                    colors[i], names[i], hues[i], saturations[i], transmissions[i],
                    codes[i], dmxChannels[i], "LEE");
            ColorEntityList.add(ColorEntity);
        }
        colorDatabase.insertColor(ColorEntityList);
    }

    /**
     * Builds 33 entries for the second brand, under the same category text "Color Correction" as
     * the first group. Only the last constructor argument separates the two groups. Entry 0 is
     * "Full CTB", "#7A87FA", code "3202", "DMX0-1".
     */
    private void insertROSCO_Color_Correction(ColorDatabase colorDatabase) {
        String[] names = {"Full CTB", "3/4 CTB", "1/2 CTB", "1/3 CTB", "1/4 CTB",
                "1/8 CTB", "Double CTB", "Full CTO", "3/4 CTO", "1/2 CTO",
                "1/4 CTO", "1/8 CTO", "Double CTO", "Full CTS", "1/2 CTS",
                "1/4 CTS", "1/8 CTS", "Full Plusgreen", "1/2 Plusgreen", "1/4 Plusgreen",
                "1/8 Plusgreen", "Full Minusgreen", "3/4 Minusgreen", "1/2 Minusgreen",
                "1/4 Minusgreen", "1/8 Minusgreen", "Fluorofilter", "Industrial Vapor",
                "Urban Vapor", "Tough Y1", "Tough MT 54", "Tough MTY",
                "Tough MT2"};//33
        String[] colors = {"#7A87FA", "#A8ABF9", "#BDC4FB", "#D1CFFF", "#E2E6FF",
                "#EAEBFD", "#2A36FE", "#FE6F02", "#FF971C", "#FFB168",
                "#FED9A2", "#FFE9D1", "#FF4103", "#FF9A15", "#FFC78E",
                "#FFE1BF", "#FFEDDF", "#CCFD6D", "#EAFFA1", "#EBFFBA",
                "#F5FFDA", "#FC9BC6", "#FDABD1", "#FFB2D1",
                "#FEC9DB", "#FFE1F5", "#FE5B52", "#D1CD4B",
                "#FF6205", "#FCF8D2", "#FFD7A4", "#FF760C",
                "#FEB45B"};//33
        // Codes are four-digit strings in catalog order, not numeric order. For example, "3407" is
        // followed by "3411" and then "3408".
        String[] codes = {"3202", "3203", "3204", "3206", "3208",
                "3216", "3220", "3407", "3411", "3408",
                "3409", "3410", "3420", "3441", "3442",
                "3443", "3444", "3304", "3315", "3316",
                "3317", "3308", "3309", "3313",
                "3314", "3318", "3310", "3150",
                "3152", "3107", "3134", "3106",
                "3102"};//33
        String[] dmxChannels = {"DMX0-1", "DMX2-3", "DMX4-5", "DMX6-7", "DMX8-9",
                "DMX10-11", "DMX12-13", "DMX14-15", "DMX16-17", "DMX18-19",
                "DMX20-21", "DMX22-23", "DMX24-25", "DMX26-27", "DMX28-29",
                "DMX30-31", "DMX32-33", "DMX34-35", "DMX36-37", "DMX38-39",
                "DMX40-41", "DMX42-43", "DMX44-45", "DMX46-47", "DMX48-49",
                "DMX50-51", "DMX52-53", "DMX54-55", "DMX56-57", "DMX58-59",
                "DMX60-61", "DMX62-63", "DMX64-65"};//33

        // Within one family the hue barely moves while saturation falls. The CTB steps all stay
        // near 231–243 degrees, while saturation drops from "83.46 " (Double) to "7.51 " (1/8).
        String[] hues = {"233.91", "237.78", "233.23", "242.50", "231.72",
                "236.84", "236.60", "25.95", "32.51", "29.01",
                "35.87", "31.30", "14.76", "34.10", "30.27",
                "31.88", "26.25", "80.42", "73.40", "77.39",
                "76.22", "333.40", "332.20", "335.84",
                "339.62", "320.00", "3.14", "58.21",
                "22.32", "54.29", "33.63", "26.17",
                "32.76"};//33
        String[] saturations = {"51.20 ", "32.53 ", "24.70 ", "18.82 ", "11.37 ",
                "7.51 ", "83.46 ", "99.21 ", "89.02 ", "59.22 ",
                "36.22 ", "18.04 ", "98.82 ", "91.76 ", "44.31 ",
                "25.10 ", "12.55 ", "56.92 ", "36.86 ", "27.06 ",
                "14.51 ", "38.49 ", "32.41 ", "30.20 ",
                "20.87 ", "11.76 ", "67.72 ", "64.11 ",
                "98.04 ", "16.67 ", "35.69 ", "95.29 ",
                "64.17 "};//33
        String[] transmissions = {"98.04 ", "97.65 ", "98.43 ", "100.00 ", "100.00 ",
                "99.22 ", "99.61 ", "99.61 ", "100.00 ", "100.00 ",
                "99.61 ", "100.00 ", "100.00 ", "100.00 ", "100.00 ",
                "100.00 ", "100.00 ", "99.22 ", "100.00 ", "100.00 ",
                "100.00 ", "98.82 ", "99.22 ", "100.00 ",
                "99.61 ", "100.00 ", "99.61 ", "81.96 ",
                "100.00 ", "98.82 ", "100.00 ", "100.00 ",
                "99.61 "};//33

        List<ColorEntity> ColorEntityList = new ArrayList<>();
        // The loop runs 33 times, one per name. The channel labels end at "DMX64-65", which is
        // entry 32.
        for (int i = 0; i < 33; i++) {
            ColorEntity ColorEntity = new ColorEntity("Color Correction",
                    colors[i], names[i], hues[i], saturations[i], transmissions[i],
                    codes[i], dmxChannels[i], "ROSCO");
            ColorEntityList.add(ColorEntity);
        }
        colorDatabase.insertColor(ColorEntityList);
    }

    /**
     * Builds 33 entries in category "CalColor". Each name's number matches the last two digits of
     * its code, and the hundreds digit stays the same within a color family. For example, "15
     * Blue" is "4215" and "7 Cyan" is "4307".
     */
    private void insertROSCO_CalColor(ColorDatabase colorDatabase) {
        String[] names = {"15 Blue", "30 Blue", "60 Blue", "90 Blue", "7 Cyan", "15 Cyan",
                "30 Cyan", "60 Cyan", "90 Cyan", "15 Green", "30 Green", "60 Green",
                "90 Green", "15 Yellow", "30 Yellow", "60 Yellow", "90 Yellow", "15 Red",
                "30 Red", "60 Red", "90 Red", "15 Magenta", "30 Magenta", "60 Magenta",
                "90 Magenta", "15 Pink", "30 Pink", "60 Pink", "90 Pink", "15 Lavender",
                "30 Lavender", "60 Lavender", "90 Lavender"};//33
        // Within each family the colors deepen as the number grows. For example, the blues go from
        // "#BDBEFB" for 15 to "#4800F7" for 90.
        String[] colors = {"#BDBEFB", "#9380FE", "#633FFB", "#4800F7", "#E6F8FD",
                "#DEF0FA", "#9EDDE8", "#1FC2D1", "#03AEC0", "#B2FF7B",
                "#5DF804", "#01DF02", "#02B000", "#FFFEC5", "#FEFCAF",
                "#FEF558", "#FEF302", "#FEA7A0", "#FD9588", "#FD513B",
                "#FE0201", "#FEADCE", "#FE8AB9", "#FE4B9F",
                "#FA027C", "#FDA4B7", "#FE7C98", "#FF4A75",
                "#FF0056", "#DFA1FF", "#D577FF", "#AC2AF4",
                "#9201E2"};//33
        // Keeping these as strings leaves them easy to match against the names. There are five per
        // row at first and then four or five, 33 in all.
        String[] codes = {"4215", "4230", "4260", "4290", "4307", "4315",
                "4330", "4360", "4390", "4415", "4430", "4460", "4490",
                "4515", "4530", "4560", "4590", "4615", "4630", "4660",
                "4690", "4715", "4730", "4760", "4790", "4815", "4830",
                "4860", "4890", "4915", "4930", "4960", "4990"};//33
        String[] dmxChannels = {"DMX0-1", "DMX2-3", "DMX4-5", "DMX6-7", "DMX8-9",
                "DMX10-11", "DMX12-13", "DMX14-15", "DMX16-17", "DMX18-19",
                "DMX20-21", "DMX22-23", "DMX24-25", "DMX26-27", "DMX28-29",
                "DMX30-31", "DMX32-33", "DMX34-35", "DMX36-37", "DMX38-39",
                "DMX40-41", "DMX42-43", "DMX44-45", "DMX46-47", "DMX48-49",
                "DMX50-51", "DMX52-53", "DMX54-55", "DMX56-57", "DMX58-59",
                "DMX60-61", "DMX62-63", "DMX64-65"};//33

        // Hue values are stored as text. For example, "0.24" for "90 Red" at index 20 lies almost
        // on pure red.
        String[] hues = {"239.03", "249.05", "251.49", "257.49", "193.04",
                "201.43", "188.92", "185.06", "185.71", "95.00",
                "98.11", "120.27", "119.32", "58.97", "58.48",
                "56.75", "57.38", "4.47", "6.67", "6.80", "0.24",
                "335.56", "335.69", "331.84",
                "330.48", "347.19", "347.08", "345.75",
                "339.76", "279.57", "281.47", "278.61",
                "278.67"};//33
        // Saturation rises with each step in a family. The blues, for example, go from "24.70 "
        // through "49.61 " and "74.90 " to "100.00 ".
        String[] saturations = {"24.70 ", "49.61 ", "74.90 ", "100.00 ", "9.09 ",
                "11.20 ", "31.90 ", "85.17 ", "98.44 ", "51.76 ",
                "98.39 ", "99.55 ", "100.00 ", "22.75 ", "31.10 ",
                "65.35 ", "99.21 ", "37.01 ", "46.25 ", "76.68 ",
                "99.61 ", "31.89 ", "45.67 ", "70.47 ",
                "99.20 ", "35.18 ", "51.18 ", "70.98 ",
                "100.00 ", "36.86 ", "53.33 ", "82.79 ",
                "99.56 "};//33
        String[] transmissions = {"98.43 ", "99.61 ", "98.43 ", "96.86 ", "99.22 ",
                "98.04 ", "90.98 ", "81.96 ", "75.29 ", "100.00 ",
                "97.25 ", "87.45 ", "69.02 ", "100.00 ", "99.61 ",
                "99.61 ", "99.61 ", "99.61 ", "99.22 ", "99.22 ",
                "99.61 ", "99.61 ", "99.61 ", "99.61 ",
                "98.04 ", "99.22 ", "99.61 ", "100.00 ",
                "100.00 ", "100.00 ", "100.00 ", "95.69 ",
                "88.63 "};//33

        List<ColorEntity> ColorEntityList = new ArrayList<>();
        // The loop runs 33 times, the same as the color correction group above, but each array
        // here has its own //33 marker to check against.
        for (int i = 0; i < 33; i++) {
            ColorEntity ColorEntity = new ColorEntity("CalColor",
                    colors[i], names[i], hues[i], saturations[i], transmissions[i],
                    codes[i], dmxChannels[i], "ROSCO");
            ColorEntityList.add(ColorEntity);
        }
        colorDatabase.insertColor(ColorEntityList);
    }

    /**
     * Builds the ten-entry "Storaro Selection" group. These arrays carry no count markers, so
     * their length has to be checked against the bound 10 by hand. Entry 9 is "VS Magenta",
     * "#FA027C", code "2010", "DMX18-19".
     */
    private void insertROSCO_Storaro_Selection(ColorDatabase colorDatabase) {
        String[] names = {"VS Red", "VS Orange", "VS Yellow", "VS Green", "VS Cyan",
                "VS Azure", "VS Blue", "VS Indigo", "VS Violet", "VS Magenta"};
        String[] colors = {"#EB0104", "#FF4105", "#FEC104", "#038606", "#018594",
                "#0227FC", "#2B34FF", "#3700D1", "#570083", "#FA027C"};
        // Codes run "2001" to "2010" in the same order as the names, so the code's last digits
        // equal the index plus one.
        String[] codes = {"2001", "2002", "2003", "2004", "2005",
                "2006", "2007", "2008", "2009", "2010"};
        String[] dmxChannels = {"DMX0-1", "DMX2-3", "DMX4-5", "DMX6-7", "DMX8-9",
                "DMX10-11", "DMX12-13", "DMX14-15", "DMX16-17", "DMX18-19"};

        String[] hues = {"359.23", "14.40", "45.36", "121.37", "186.12",
                "231.12", "237.45", "255.79", "279.85", "330.48"};
        String[] saturations = {"99.57 ", "98.04 ", "98.43 ", "97.76 ", "99.32 ",
                "99.21 ", "83.14 ", "100.00 ", "100.00 ", "99.20 "};
        // Entry 3, "VS Green", has "52.55 " and entry 8, "VS Violet", has "51.37 ". These are the
        // lowest transmission values in this group.
        String[] transmissions = {"92.16 ", "100.00 ", "99.61 ", "52.55 ", "58.04 ",
                "98.82 ", "100.00 ", "81.96 ", "51.37 ", "98.04 "};

        List<ColorEntity> ColorEntityList = new ArrayList<>();
        // The loop runs ten times. Adding a color here means extending all seven arrays and this
        // literal together.
        for (int i = 0; i < 10; i++) {
            ColorEntity ColorEntity = new ColorEntity("Storaro Selection",
                    colors[i], names[i], hues[i], saturations[i], transmissions[i],
                    codes[i], dmxChannels[i], "ROSCO");
            ColorEntityList.add(ColorEntity);
        }
        colorDatabase.insertColor(ColorEntityList);
    }

    /**
     * Builds 46 entries in category "Cinelux". Entry 14 is "Henna Sky", "#EC0000", code "325",
     * "DMX28-29", hue "0.00".
     */
    private void insertROSCO_Cinelux(ColorDatabase colorDatabase) {
        String[] names = {"Bastard Amber", "Pale Bastard Amber", "No Color Straw", "Pale Gold", "Daffodil", "Straw",
                "Light Amber", "Gallo Gold", "Light Flame", "Flame",
                "Mayan Sun", "Golden Amber", "Soft Golden Amber", "Orange",
                "Henna Sky", "Light Red", "No Color Pink", "Blush Pink",
                "Flesh Pink", "Pale Rose Pink", "Salmon", "Deep Salmon",
                "Middle Rose", "Light Rose Purple", "Surprise Pink", "No Color Blue",
                "Cleanwater", "Booster Blue", "Tipton Blue", "Blue Bell",
                "Daylight Blue", "Tharon Delft Blue", "Cerulean Blue", "Bermuda Blue",
                "Green Blue", "Alice Blue", "Primary Blue", "Baldassari Blue",
                "Medium Blue", "Pale Yellow Green", "Light Green", "Moss Green",
                "Primary Green", "Turquoise", "Blue Green", "Chocolate"};//46
        // The first row holds six colors and the rest hold four each, while other arrays wrap
        // differently. Matching an entry therefore has to go by counted index, not by row.
        String[] colors = {"#FFC499", "#FFDDC1", "#FBF9CC", "#FFD7A3", "#FFF000", "#FFF504",
                "#FFB458", "#FF951D", "#FF7422", "#FD780F",
                "#FD4A00", "#FE3800", "#FF7702", "#FF2102",
                "#EC0000", "#DF010E", "#FFAEC5", "#FEB3D2",
                "#FD6B76", "#FB97C0", "#FD2903", "#FF0103",
                "#FE02A8", "#D11BAE", "#E7BAFD", "#BACEFE",
                "#BBC4FF", "#82C3FB", "#94AAFD", "#7493FF",
                "#0098FC", "#7A86FE", "#04AADA", "#0176A0",
                "#033C8D", "#7657FD", "#0227FC", "#2F00E7",
                "#0001EA", "#EBFFA5", "#C8FE6C", "#02FD00",
                "#004F1B", "#00FFAB", "#019694", "#CE6F4C"};
        // Two- and three-digit codes are interleaved in catalog order: "02", "302", "06". Leading
        // zeros such as in "02" are kept only because these are strings.
        String[] codes = {"02", "302", "06", "08", "310", "12", "16", "316",
                "17", "18", "318", "21", "321", "23",
                "325", "26", "33", "333", "34", "37",
                "41", "42", "44", "47", "51", "60", "360",
                "62", "362", "364", "65", "365", "375",
                "376", "77", "378", "80", "381", "83",
                "87", "88", "89", "91", "92", "93", "99"};//46
        String[] dmxChannels = {"DMX0-1", "DMX2-3", "DMX4-5", "DMX6-7", "DMX8-9",
                "DMX10-11", "DMX12-13", "DMX14-15", "DMX16-17", "DMX18-19",
                "DMX20-21", "DMX22-23", "DMX24-25", "DMX26-27", "DMX28-29",
                "DMX30-31", "DMX32-33", "DMX34-35", "DMX36-37", "DMX38-39",
                "DMX40-41", "DMX42-43", "DMX44-45", "DMX46-47", "DMX48-49",
                "DMX50-51", "DMX52-53", "DMX54-55", "DMX56-57", "DMX58-59",
                "DMX60-61", "DMX62-63", "DMX64-65", "DMX66-67", "DMX68-69",
                "DMX70-71", "DMX72-73", "DMX74-75", "DMX76-77", "DMX78-79",
                "DMX80-81", "DMX82-83", "DMX84-85", "DMX86-87", "DMX88-89",
                "DMX90-91"};//46
        // "0.00" at index 14 belongs to the pure red "#EC0000". Nearby reds sit just below 360,
        // for example "359.53" at index 21.
        String[] hues = {"25.29", "27.10", "57.45", "33.91", "56.47", "57.61",
                "33.05", "31.86", "22.26", "26.47", "17.55", "13.23",
                "27.75", "7.35", "0.00", "356.49", "342.96", "335.20",
                "355.48", "335.40", "9.12", "359.53", "320.48",
                "311.54", "280.30", "222.35", "232.06", "207.77",
                "227.43", "226.62", "203.81", "234.55", "193.46",
                "195.85", "215.22", "251.20", "231.12", "252.21",
                "239.74", "73.33", "82.19", "119.53", "140.51",
                "160.24", "179.19", "16.15"};//46
        String[] saturations = {"40.00 ", "24.31 ", "18.73 ", "36.08 ", "100.00 ", "98.43 ",
                "65.49 ", "88.63 ", "86.67 ", "94.07 ", "100.00 ", "100.00 ",
                "99.22 ", "99.22 ", "100.00 ", "99.55 ", "31.76 ", "29.53 ",
                "57.71 ", "39.84 ", "98.81 ", "99.61 ", "99.21 ",
                "87.08 ", "26.48 ", "26.77 ", "26.67 ", "48.21 ",
                "41.50 ", "54.51 ", "100.00 ", "51.97 ", "98.17 ",
                "99.38 ", "97.87 ", "65.61 ", "99.21 ", "100.00 ",
                "100.00 ", "35.29 ", "57.48 ", "100.00 ", "100.00 ",
                "100.00 ", "99.33 ", "63.11 "};//46
        // "Primary Green" at index 42 has "30.98 ", the lowest transmission value in this group.
        String[] transmissions = {"100.00 ", "100.00 ", "98.43 ", "100.00 ", "100.00 ", "100.00 ",
                "100.00 ", "100.00 ", "100.00 ", "99.22 ", "99.22 ", "99.61 ",
                "100.00 ", "100.00 ", "92.55 ", "87.45 ", "100.00 ", "99.61 ",
                "99.22 ", "98.43 ", "99.22 ", "100.00 ", "99.61 ",
                "81.96 ", "99.22 ", "99.61 ", "100.00 ", "98.43 ",
                "99.22 ", "100.00 ", "98.82 ", "99.61 ", "85.49 ",
                "62.75 ", "55.29 ", "99.22 ", "98.82 ", "90.59 ",
                "91.76 ", "100.00 ", "99.61 ", "99.22 ", "30.98 ",
                "100.00 ", "58.82 ", "80.78 "};//46

        List<ColorEntity> ColorEntityList = new ArrayList<>();
        // The loop runs 46 times, matching the //46 markers. The colors array has no marker, so
        // its count must be checked directly.
        for (int i = 0; i < 46; i++) {
            ColorEntity ColorEntity = new ColorEntity("Cinelux",
                    colors[i], names[i], hues[i], saturations[i], transmissions[i],
                    codes[i], dmxChannels[i], "ROSCO");
            ColorEntityList.add(ColorEntity);
        }
        // This is the last group written in run's order, so getTabColorList is called right after
        // this insert returns.
        colorDatabase.insertColor(ColorEntityList);
    }

}
