/*
 * Declares the library's Android resource ids as compile-time int constants, grouped into one
 * nested class per resource type. Each value packs package, type and entry as 0xPPTTEEEE, and the
 * hex in the field name is that same number. For example, attr_7f040044 holds 0x7f040044, which is
 * 2130968644. The Styleable class repeats attribute ids as literal numbers inside int arrays
 * rather than referring to the Attr fields, and pairs each array with index constants into it.
 * Changing an Attr value therefore never updates an array, and an array entry never updates an
 * index constant.
 */
package io.devlight.xtreeivi.cornercutlinearlayout;

// Resource identifiers of the library; field names carry the resource id in hex.
public final class R2 {
    /**
     * Holds attribute ids, all in package 0x7f with type byte 0x04, so each value is 2130968576
     * plus the entry number. Every field here reappears as a raw number in some Styleable array.
     * The fields are listed in ascending order, which makes the runs of consecutive entries easy
     * to match against those arrays.
     */
    public static final class Attr {
        /**
         * 2130706432 (0x7f000000) + 262144 (0x040000) + 68 (0x44) = 2130968644. The same number
         * sits at index 3 of styleable_7f040044, after three platform ids.
         */
        public static final int attr_7f040044 = 2130968644;
        /**
         * Starts a run of 108 consecutive entries, 0xd0 through 0x13b. They map one to one, in the
         * same order, onto styleable_7f0400d0. So attr_7f0400d0 + k equals styleable_7f0400d0[k]
         * for k from 0 to 107.
         */
        public static final int attr_7f0400d0 = 2130968784;
        public static final int attr_7f0400d1 = 2130968785;
        public static final int attr_7f0400d2 = 2130968786;
        public static final int attr_7f0400d3 = 2130968787;
        public static final int attr_7f0400d4 = 2130968788;
        public static final int attr_7f0400d5 = 2130968789;
        public static final int attr_7f0400d6 = 2130968790;
        public static final int attr_7f0400d7 = 2130968791;
        public static final int attr_7f0400d8 = 2130968792;
        public static final int attr_7f0400d9 = 2130968793;
        public static final int attr_7f0400da = 2130968794;
        public static final int attr_7f0400db = 2130968795;
        public static final int attr_7f0400dc = 2130968796;
        public static final int attr_7f0400dd = 2130968797;
        public static final int attr_7f0400de = 2130968798;
        public static final int attr_7f0400df = 2130968799;
        public static final int attr_7f0400e0 = 2130968800;
        public static final int attr_7f0400e1 = 2130968801;
        public static final int attr_7f0400e2 = 2130968802;
        public static final int attr_7f0400e3 = 2130968803;
        public static final int attr_7f0400e4 = 2130968804;
        public static final int attr_7f0400e5 = 2130968805;
        public static final int attr_7f0400e6 = 2130968806;
        public static final int attr_7f0400e7 = 2130968807;
        public static final int attr_7f0400e8 = 2130968808;
        public static final int attr_7f0400e9 = 2130968809;
        public static final int attr_7f0400ea = 2130968810;
        public static final int attr_7f0400eb = 2130968811;
        public static final int attr_7f0400ec = 2130968812;
        public static final int attr_7f0400ed = 2130968813;
        public static final int attr_7f0400ee = 2130968814;
        public static final int attr_7f0400ef = 2130968815;
        public static final int attr_7f0400f0 = 2130968816;
        public static final int attr_7f0400f1 = 2130968817;
        public static final int attr_7f0400f2 = 2130968818;
        public static final int attr_7f0400f3 = 2130968819;
        public static final int attr_7f0400f4 = 2130968820;
        public static final int attr_7f0400f5 = 2130968821;
        public static final int attr_7f0400f6 = 2130968822;
        public static final int attr_7f0400f7 = 2130968823;
        public static final int attr_7f0400f8 = 2130968824;
        public static final int attr_7f0400f9 = 2130968825;
        public static final int attr_7f0400fa = 2130968826;
        public static final int attr_7f0400fb = 2130968827;
        public static final int attr_7f0400fc = 2130968828;
        public static final int attr_7f0400fd = 2130968829;
        public static final int attr_7f0400fe = 2130968830;
        public static final int attr_7f0400ff = 2130968831;
        public static final int attr_7f040100 = 2130968832;
        public static final int attr_7f040101 = 2130968833;
        public static final int attr_7f040102 = 2130968834;
        public static final int attr_7f040103 = 2130968835;
        public static final int attr_7f040104 = 2130968836;
        public static final int attr_7f040105 = 2130968837;
        public static final int attr_7f040106 = 2130968838;
        public static final int attr_7f040107 = 2130968839;
        public static final int attr_7f040108 = 2130968840;
        public static final int attr_7f040109 = 2130968841;
        public static final int attr_7f04010a = 2130968842;
        public static final int attr_7f04010b = 2130968843;
        public static final int attr_7f04010c = 2130968844;
        public static final int attr_7f04010d = 2130968845;
        public static final int attr_7f04010e = 2130968846;
        public static final int attr_7f04010f = 2130968847;
        public static final int attr_7f040110 = 2130968848;
        public static final int attr_7f040111 = 2130968849;
        public static final int attr_7f040112 = 2130968850;
        public static final int attr_7f040113 = 2130968851;
        public static final int attr_7f040114 = 2130968852;
        public static final int attr_7f040115 = 2130968853;
        public static final int attr_7f040116 = 2130968854;
        public static final int attr_7f040117 = 2130968855;
        public static final int attr_7f040118 = 2130968856;
        public static final int attr_7f040119 = 2130968857;
        public static final int attr_7f04011a = 2130968858;
        public static final int attr_7f04011b = 2130968859;
        public static final int attr_7f04011c = 2130968860;
        public static final int attr_7f04011d = 2130968861;
        public static final int attr_7f04011e = 2130968862;
        public static final int attr_7f04011f = 2130968863;
        public static final int attr_7f040120 = 2130968864;
        public static final int attr_7f040121 = 2130968865;
        public static final int attr_7f040122 = 2130968866;
        public static final int attr_7f040123 = 2130968867;
        public static final int attr_7f040124 = 2130968868;
        public static final int attr_7f040125 = 2130968869;
        public static final int attr_7f040126 = 2130968870;
        public static final int attr_7f040127 = 2130968871;
        public static final int attr_7f040128 = 2130968872;
        public static final int attr_7f040129 = 2130968873;
        public static final int attr_7f04012a = 2130968874;
        public static final int attr_7f04012b = 2130968875;
        public static final int attr_7f04012c = 2130968876;
        public static final int attr_7f04012d = 2130968877;
        public static final int attr_7f04012e = 2130968878;
        public static final int attr_7f04012f = 2130968879;
        public static final int attr_7f040130 = 2130968880;
        public static final int attr_7f040131 = 2130968881;
        public static final int attr_7f040132 = 2130968882;
        public static final int attr_7f040133 = 2130968883;
        public static final int attr_7f040134 = 2130968884;
        public static final int attr_7f040135 = 2130968885;
        public static final int attr_7f040136 = 2130968886;
        public static final int attr_7f040137 = 2130968887;
        public static final int attr_7f040138 = 2130968888;
        public static final int attr_7f040139 = 2130968889;
        public static final int attr_7f04013a = 2130968890;
        /**
         * Last id of the 0xd0 run: 0x13b - 0xd0 = 107, which matches the final index constant
         * styleable_7f0400d0_107 and the final array entry 2130968891.
         */
        public static final int attr_7f04013b = 2130968891;
        /**
         * 0x276, that is 2130969206, is entry 5 of styleable_7f040276, the first app id after that
         * array's five platform ids. Entry 0x277 has no field here.
         */
        public static final int attr_7f040276 = 2130969206;
        /**
         * Entries 0x278 through 0x27d are the first six entries of styleable_7f040278. That
         * array's seventh entry, 2130969214 (0x27e), has no field in this class.
         */
        public static final int attr_7f040278 = 2130969208;
        public static final int attr_7f040279 = 2130969209;
        public static final int attr_7f04027a = 2130969210;
        public static final int attr_7f04027b = 2130969211;
        public static final int attr_7f04027c = 2130969212;
        public static final int attr_7f04027d = 2130969213;
        /**
         * 0x27f, 0x280 and 0x281 are entries 6, 7 and 8 of styleable_7f040276, right after
         * attr_7f040276 at entry 5.
         */
        public static final int attr_7f04027f = 2130969215;
        public static final int attr_7f040280 = 2130969216;
        public static final int attr_7f040281 = 2130969217;
        /**
         * Starts a run of 19 consecutive entries, 0x319 through 0x32b, matching styleable_7f040319
         * in order. Index k of that array equals 2130969369 + k.
         */
        public static final int attr_7f040319 = 2130969369;
        public static final int attr_7f04031a = 2130969370;
        public static final int attr_7f04031b = 2130969371;
        public static final int attr_7f04031c = 2130969372;
        public static final int attr_7f04031d = 2130969373;
        public static final int attr_7f04031e = 2130969374;
        public static final int attr_7f04031f = 2130969375;
        public static final int attr_7f040320 = 2130969376;
        public static final int attr_7f040321 = 2130969377;
        public static final int attr_7f040322 = 2130969378;
        public static final int attr_7f040323 = 2130969379;
        public static final int attr_7f040324 = 2130969380;
        public static final int attr_7f040325 = 2130969381;
        public static final int attr_7f040326 = 2130969382;
        public static final int attr_7f040327 = 2130969383;
        public static final int attr_7f040328 = 2130969384;
        public static final int attr_7f040329 = 2130969385;
        public static final int attr_7f04032a = 2130969386;
        public static final int attr_7f04032b = 2130969387;
        /**
         * 0x612 = 1554, and 2130968576 + 1554 = 2130970130. This is the tenth and last entry,
         * index 9, of styleable_7f040276.
         */
        public static final int attr_7f040612 = 2130970130;
    }

    /**
     * Boolean resource ids, type byte 0x06, base 2131099648. The four entries form two consecutive
     * pairs, 0x1d–0x1e and 0x15f–0x160.
     */
    public static final class Bool {
        public static final int bool_7f06001d = 2131099677;
        public static final int bool_7f06001e = 2131099678;
        /**
         * 2131099648 + 0x15f (351) = 2131099999, and the next field adds one to reach 2131100000.
         */
        public static final int bool_7f06015f = 2131099999;
        public static final int bool_7f060160 = 2131100000;
    }

    /**
     * Dimension ids, type byte 0x07, base 2131165184. There are two consecutive runs: seven
     * entries 0x7f–0x85, and fifteen entries 0x246–0x254.
     */
    public static final class Dimen {
        /**
         * 2131165184 + 0x7f (127) = 2131165311.
         */
        public static final int dimen_7f07007f = 2131165311;
        public static final int dimen_7f070080 = 2131165312;
        public static final int dimen_7f070081 = 2131165313;
        public static final int dimen_7f070082 = 2131165314;
        public static final int dimen_7f070083 = 2131165315;
        public static final int dimen_7f070084 = 2131165316;
        public static final int dimen_7f070085 = 2131165317;
        /**
         * Second dimension run: 2131165184 + 0x246 (582) = 2131165766, rising by one per field up
         * to 0x254.
         */
        public static final int dimen_7f070246 = 2131165766;
        public static final int dimen_7f070247 = 2131165767;
        public static final int dimen_7f070248 = 2131165768;
        public static final int dimen_7f070249 = 2131165769;
        public static final int dimen_7f07024a = 2131165770;
        public static final int dimen_7f07024b = 2131165771;
        public static final int dimen_7f07024c = 2131165772;
        public static final int dimen_7f07024d = 2131165773;
        public static final int dimen_7f07024e = 2131165774;
        public static final int dimen_7f07024f = 2131165775;
        public static final int dimen_7f070250 = 2131165776;
        public static final int dimen_7f070251 = 2131165777;
        public static final int dimen_7f070252 = 2131165778;
        public static final int dimen_7f070253 = 2131165779;
        public static final int dimen_7f070254 = 2131165780;
    }

    /**
     * Drawable ids, type byte 0x08, base 2131230720, as twelve consecutive entries 0x499–0x4a4.
     * The class name differs from the field prefix, so lookups by name must use Drawable2.
     */
    public static final class Drawable2 {
        /**
         * 2131230720 + 0x499 (1177) = 2131231897.
         */
        public static final int drawable_7f080499 = 2131231897;
        public static final int drawable_7f08049a = 2131231898;
        public static final int drawable_7f08049b = 2131231899;
        public static final int drawable_7f08049c = 2131231900;
        public static final int drawable_7f08049d = 2131231901;
        public static final int drawable_7f08049e = 2131231902;
        public static final int drawable_7f08049f = 2131231903;
        public static final int drawable_7f0804a0 = 2131231904;
        public static final int drawable_7f0804a1 = 2131231905;
        public static final int drawable_7f0804a2 = 2131231906;
        public static final int drawable_7f0804a3 = 2131231907;
        public static final int drawable_7f0804a4 = 2131231908;
    }

    /**
     * View id resources, type byte 0x0a, base 2131361792. The list begins with 33 consecutive
     * entries, 0x2d–0x4d, and is sparse after that.
     */
    public static final class Id {
        /**
         * 2131361792 + 0x2d (45) = 2131361837.
         */
        public static final int id_7f0a002d = 2131361837;
        public static final int id_7f0a002e = 2131361838;
        public static final int id_7f0a002f = 2131361839;
        public static final int id_7f0a0030 = 2131361840;
        public static final int id_7f0a0031 = 2131361841;
        public static final int id_7f0a0032 = 2131361842;
        public static final int id_7f0a0033 = 2131361843;
        public static final int id_7f0a0034 = 2131361844;
        public static final int id_7f0a0035 = 2131361845;
        public static final int id_7f0a0036 = 2131361846;
        public static final int id_7f0a0037 = 2131361847;
        public static final int id_7f0a0038 = 2131361848;
        public static final int id_7f0a0039 = 2131361849;
        public static final int id_7f0a003a = 2131361850;
        public static final int id_7f0a003b = 2131361851;
        public static final int id_7f0a003c = 2131361852;
        public static final int id_7f0a003d = 2131361853;
        public static final int id_7f0a003e = 2131361854;
        public static final int id_7f0a003f = 2131361855;
        public static final int id_7f0a0040 = 2131361856;
        public static final int id_7f0a0041 = 2131361857;
        public static final int id_7f0a0042 = 2131361858;
        public static final int id_7f0a0043 = 2131361859;
        public static final int id_7f0a0044 = 2131361860;
        public static final int id_7f0a0045 = 2131361861;
        public static final int id_7f0a0046 = 2131361862;
        public static final int id_7f0a0047 = 2131361863;
        public static final int id_7f0a0048 = 2131361864;
        public static final int id_7f0a0049 = 2131361865;
        public static final int id_7f0a004a = 2131361866;
        public static final int id_7f0a004b = 2131361867;
        public static final int id_7f0a004c = 2131361868;
        public static final int id_7f0a004d = 2131361869;
        /**
         * From here the entries skip around, so the decimal values jump. For example, 0x5a gives
         * 2131361882, and 0x5c follows with 2131361884.
         */
        public static final int id_7f0a005a = 2131361882;
        public static final int id_7f0a005c = 2131361884;
        public static final int id_7f0a005d = 2131361885;
        public static final int id_7f0a0063 = 2131361891;
        public static final int id_7f0a0064 = 2131361892;
        public static final int id_7f0a00c7 = 2131361991;
        public static final int id_7f0a010c = 2131362060;
        public static final int id_7f0a0116 = 2131362070;
        public static final int id_7f0a017a = 2131362170;
        public static final int id_7f0a0207 = 2131362311;
        public static final int id_7f0a025d = 2131362397;
        public static final int id_7f0a030a = 2131362570;
        public static final int id_7f0a035e = 2131362654;
        public static final int id_7f0a0416 = 2131362838;
        public static final int id_7f0a04a7 = 2131362983;
        public static final int id_7f0a04b0 = 2131362992;
        public static final int id_7f0a0508 = 2131363080;
        public static final int id_7f0a0520 = 2131363104;
        public static final int id_7f0a05a2 = 2131363234;
        public static final int id_7f0a05a3 = 2131363235;
        public static final int id_7f0a06db = 2131363547;
        public static final int id_7f0a06f5 = 2131363573;
        public static final int id_7f0a06f6 = 2131363574;
        public static final int id_7f0a06f7 = 2131363575;
        public static final int id_7f0a0730 = 2131363632;
        public static final int id_7f0a0731 = 2131363633;
        public static final int id_7f0a0860 = 2131363936;
        public static final int id_7f0a0861 = 2131363937;
        public static final int id_7f0a0893 = 2131363987;
        public static final int id_7f0a0896 = 2131363990;
        public static final int id_7f0a08c8 = 2131364040;
        public static final int id_7f0a0a2c = 2131364396;
        public static final int id_7f0a0a31 = 2131364401;
        /**
         * Starts a run of 13 consecutive entries, 0xa68–0xa74, that is 2131364456 through
         * 2131364468.
         */
        public static final int id_7f0a0a68 = 2131364456;
        public static final int id_7f0a0a69 = 2131364457;
        public static final int id_7f0a0a6a = 2131364458;
        public static final int id_7f0a0a6b = 2131364459;
        public static final int id_7f0a0a6c = 2131364460;
        public static final int id_7f0a0a6d = 2131364461;
        public static final int id_7f0a0a6e = 2131364462;
        public static final int id_7f0a0a6f = 2131364463;
        public static final int id_7f0a0a70 = 2131364464;
        public static final int id_7f0a0a71 = 2131364465;
        public static final int id_7f0a0a72 = 2131364466;
        public static final int id_7f0a0a73 = 2131364467;
        public static final int id_7f0a0a74 = 2131364468;
        /**
         * 0xa8c and 0xa8d form a consecutive pair. The last two ids, 0xaba and 0xabd, stand alone.
         */
        public static final int id_7f0a0a8c = 2131364492;
        public static final int id_7f0a0a8d = 2131364493;
        public static final int id_7f0a0aba = 2131364538;
        public static final int id_7f0a0abd = 2131364541;
    }

    /**
     * A single layout id, type byte 0x0b: 2130706432 + 0x0b0000 (720896) + 0x1e (30) = 2131427358.
     */
    public static final class Layout {
        public static final int layout_7f0b001e = 2131427358;
    }

    /**
     * Integer resource ids, type byte 0x0d. Inside R2 the simple name Integer means this class and
     * not java.lang.Integer, so any code added here must write java.lang.Integer to reach the
     * boxed type.
     */
    public static final class Integer {
        /**
         * 2131558400 (0x7f0d0000) + 0x8b (139) = 2131558539. The other entries come in pairs:
         * 0x243–0x244, 0x24b–0x24c and 0x250–0x251.
         */
        public static final int integer_7f0d008b = 2131558539;
        public static final int integer_7f0d0243 = 2131558979;
        public static final int integer_7f0d0244 = 2131558980;
        public static final int integer_7f0d024b = 2131558987;
        public static final int integer_7f0d024c = 2131558988;
        public static final int integer_7f0d0250 = 2131558992;
        public static final int integer_7f0d0251 = 2131558993;
    }

    /**
     * A single interpolator id, type byte 0x12: 2130706432 + 1179648 (0x120000) + 1537 (0x601) =
     * 2131887617. Lookups by name use Interpolator2, not the field prefix.
     */
    public static final class Interpolator2 {
        public static final int interpolator_7f120601 = 2131887617;
    }

    /**
     * String resource ids, type byte 0x13, base 2131951616. Inside R2 the simple name String means
     * this class, so any code added here needs java.lang.String for text.
     */
    public static final class String {
        /**
         * 2131951616 + 0x282 (642) = 2131952258. The next entries skip to 0x283, 0x285, 0x288 and
         * 0x28a, then jump to the pair 0x37b–0x37c.
         */
        public static final int string_7f130282 = 2131952258;
        public static final int string_7f130283 = 2131952259;
        public static final int string_7f130285 = 2131952261;
        public static final int string_7f130288 = 2131952264;
        public static final int string_7f13028a = 2131952266;
        public static final int string_7f13037b = 2131952507;
        public static final int string_7f13037c = 2131952508;
    }

    // Attribute arrays; each NAME_n constant is the index n into the array NAME.
    public static final class Styleable {
        /**
         * Five attribute ids in ascending order: three platform ids in package 0x01 come first,
         * then the app ids 2130968644 and 2130969350. Every array in this class is ascending. Each
         * array is named after its lowest 0x7f entry where it has one, and otherwise after its
         * first entry. 2130969350 has no Attr field.
         */
        public static final int[] styleable_7f040044 = {16843173, 16843551, 16844359, 2130968644, 2130969350};
        /**
         * Index constants give the position of each entry. Here _3 picks 2130968644, the value of
         * attr_7f040044. Inserting or removing an array entry shifts the positions, so every later
         * index constant must move with it.
         */
        public static final int styleable_7f040044_0 = 0;
        public static final int styleable_7f040044_1 = 1;
        public static final int styleable_7f040044_2 = 2;
        public static final int styleable_7f040044_3 = 3;
        public static final int styleable_7f040044_4 = 4;
        /**
         * 108 app attribute ids, 2130968784 through 2130968891, with no gaps and no platform ids.
         * Position k holds 2130968784 + k, the value of the matching attr field in the 0xd0–0x13b
         * run.
         */
        public static final int[] styleable_7f0400d0 = {2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968891};
        /**
         * The suffix equals the value: styleable_7f0400d0_k is k for each k from 0 to 107. For
         * example, _4 points at 2130968788, the value of attr_7f0400d4.
         */
        public static final int styleable_7f0400d0_0 = 0;
        public static final int styleable_7f0400d0_1 = 1;
        public static final int styleable_7f0400d0_2 = 2;
        public static final int styleable_7f0400d0_3 = 3;
        public static final int styleable_7f0400d0_4 = 4;
        /**
         * Declared in the middle of the styleable_7f0400d0 index constants. Static fields here are
         * either compile-time constants or array literals that reference no other field, so this
         * placement changes no value.
         */
        public static final int[] styleable_7f040319 = {2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387};
        /**
         * Indices of styleable_7f0400d0 carry on here after the styleable_7f040319 array. Their
         * values follow the suffix, whatever lies between them.
         */
        public static final int styleable_7f0400d0_5 = 5;
        public static final int styleable_7f0400d0_6 = 6;
        /**
         * Seven consecutive app ids, 2130969208 through 2130969214. The first six match
         * attr_7f040278 through attr_7f04027d, and the last, at index 6, has no Attr field.
         */
        public static final int[] styleable_7f040278 = {2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214};
        public static final int styleable_7f0400d0_7 = 7;
        public static final int styleable_7f0400d0_8 = 8;
        public static final int styleable_7f0400d0_9 = 9;
        public static final int styleable_7f0400d0_10 = 10;
        public static final int styleable_7f0400d0_11 = 11;
        public static final int styleable_7f0400d0_12 = 12;
        public static final int styleable_7f0400d0_13 = 13;
        public static final int styleable_7f0400d0_14 = 14;
        public static final int styleable_7f0400d0_15 = 15;
        public static final int styleable_7f0400d0_16 = 16;
        public static final int styleable_7f0400d0_17 = 17;
        public static final int styleable_7f0400d0_18 = 18;
        public static final int styleable_7f0400d0_19 = 19;
        public static final int styleable_7f0400d0_20 = 20;
        public static final int styleable_7f0400d0_21 = 21;
        public static final int styleable_7f0400d0_22 = 22;
        public static final int styleable_7f0400d0_23 = 23;
        public static final int styleable_7f0400d0_24 = 24;
        public static final int styleable_7f0400d0_25 = 25;
        public static final int styleable_7f0400d0_26 = 26;
        public static final int styleable_7f0400d0_27 = 27;
        public static final int styleable_7f0400d0_28 = 28;
        public static final int styleable_7f0400d0_29 = 29;
        public static final int styleable_7f0400d0_30 = 30;
        public static final int styleable_7f0400d0_31 = 31;
        public static final int styleable_7f0400d0_32 = 32;
        public static final int styleable_7f0400d0_33 = 33;
        public static final int styleable_7f0400d0_34 = 34;
        public static final int styleable_7f0400d0_35 = 35;
        public static final int styleable_7f0400d0_36 = 36;
        public static final int styleable_7f0400d0_37 = 37;
        public static final int styleable_7f0400d0_38 = 38;
        public static final int styleable_7f0400d0_39 = 39;
        public static final int styleable_7f0400d0_40 = 40;
        public static final int styleable_7f0400d0_41 = 41;
        public static final int styleable_7f0400d0_42 = 42;
        public static final int styleable_7f0400d0_43 = 43;
        public static final int styleable_7f0400d0_44 = 44;
        public static final int styleable_7f0400d0_45 = 45;
        public static final int styleable_7f0400d0_46 = 46;
        public static final int styleable_7f0400d0_47 = 47;
        public static final int styleable_7f0400d0_48 = 48;
        public static final int styleable_7f0400d0_49 = 49;
        public static final int styleable_7f0400d0_50 = 50;
        public static final int styleable_7f0400d0_51 = 51;
        public static final int styleable_7f0400d0_52 = 52;
        public static final int styleable_7f0400d0_53 = 53;
        public static final int styleable_7f0400d0_54 = 54;
        public static final int styleable_7f0400d0_55 = 55;
        public static final int styleable_7f0400d0_56 = 56;
        public static final int styleable_7f0400d0_57 = 57;
        public static final int styleable_7f0400d0_58 = 58;
        public static final int styleable_7f0400d0_59 = 59;
        public static final int styleable_7f0400d0_60 = 60;
        public static final int styleable_7f0400d0_61 = 61;
        public static final int styleable_7f0400d0_62 = 62;
        public static final int styleable_7f0400d0_63 = 63;
        public static final int styleable_7f0400d0_64 = 64;
        public static final int styleable_7f0400d0_65 = 65;
        public static final int styleable_7f0400d0_66 = 66;
        public static final int styleable_7f0400d0_67 = 67;
        public static final int styleable_7f0400d0_68 = 68;
        public static final int styleable_7f0400d0_69 = 69;
        public static final int styleable_7f0400d0_70 = 70;
        public static final int styleable_7f0400d0_71 = 71;
        public static final int styleable_7f0400d0_72 = 72;
        public static final int styleable_7f0400d0_73 = 73;
        public static final int styleable_7f0400d0_74 = 74;
        public static final int styleable_7f0400d0_75 = 75;
        public static final int styleable_7f0400d0_76 = 76;
        public static final int styleable_7f0400d0_77 = 77;
        public static final int styleable_7f0400d0_78 = 78;
        public static final int styleable_7f0400d0_79 = 79;
        public static final int styleable_7f0400d0_80 = 80;
        public static final int styleable_7f0400d0_81 = 81;
        public static final int styleable_7f0400d0_82 = 82;
        public static final int styleable_7f0400d0_83 = 83;
        public static final int styleable_7f0400d0_84 = 84;
        public static final int styleable_7f0400d0_85 = 85;
        public static final int styleable_7f0400d0_86 = 86;
        public static final int styleable_7f0400d0_87 = 87;
        public static final int styleable_7f0400d0_88 = 88;
        public static final int styleable_7f0400d0_89 = 89;
        public static final int styleable_7f0400d0_90 = 90;
        public static final int styleable_7f0400d0_91 = 91;
        public static final int styleable_7f0400d0_92 = 92;
        public static final int styleable_7f0400d0_93 = 93;
        public static final int styleable_7f0400d0_94 = 94;
        public static final int styleable_7f0400d0_95 = 95;
        public static final int styleable_7f0400d0_96 = 96;
        public static final int styleable_7f0400d0_97 = 97;
        public static final int styleable_7f0400d0_98 = 98;
        public static final int styleable_7f0400d0_99 = 99;
        public static final int styleable_7f0400d0_100 = 100;
        public static final int styleable_7f0400d0_101 = 101;
        public static final int styleable_7f0400d0_102 = 102;
        public static final int styleable_7f0400d0_103 = 103;
        public static final int styleable_7f0400d0_104 = 104;
        public static final int styleable_7f0400d0_105 = 105;
        public static final int styleable_7f0400d0_106 = 106;
        /**
         * The highest index, 107, equals the array length of 108 minus one. Reading past it would
         * throw ArrayIndexOutOfBoundsException.
         */
        public static final int styleable_7f0400d0_107 = 107;
        /**
         * Ten ids in ascending order: five platform ids, 16844082 through 16844144, then five app
         * ids. The app ids are attr_7f040276, attr_7f04027f, attr_7f040280, attr_7f040281 and
         * attr_7f040612, at indices 5 through 9.
         */
        public static final int[] styleable_7f040276 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969206, 2130969215, 2130969216, 2130969217, 2130970130};
        /**
         * Index constants 0 through 18 for the 19-entry styleable_7f040319. _k selects 2130969369
         * + k, so _18 selects 2130969387, the value of attr_7f04032b.
         */
        public static final int styleable_7f040319_0 = 0;
        public static final int styleable_7f040319_1 = 1;
        public static final int styleable_7f040319_2 = 2;
        public static final int styleable_7f040319_3 = 3;
        public static final int styleable_7f040319_4 = 4;
        public static final int styleable_7f040319_5 = 5;
        public static final int styleable_7f040319_6 = 6;
        public static final int styleable_7f040319_7 = 7;
        public static final int styleable_7f040319_8 = 8;
        public static final int styleable_7f040319_9 = 9;
        public static final int styleable_7f040319_10 = 10;
        public static final int styleable_7f040319_11 = 11;
        public static final int styleable_7f040319_12 = 12;
        public static final int styleable_7f040319_13 = 13;
        public static final int styleable_7f040319_14 = 14;
        public static final int styleable_7f040319_15 = 15;
        public static final int styleable_7f040319_16 = 16;
        public static final int styleable_7f040319_17 = 17;
        public static final int styleable_7f040319_18 = 18;
        /**
         * Index constants 0 through 6 for styleable_7f040278. _6 selects 2130969214, the only
         * entry without an Attr field.
         */
        public static final int styleable_7f040278_0 = 0;
        public static final int styleable_7f040278_1 = 1;
        public static final int styleable_7f040278_2 = 2;
        public static final int styleable_7f040278_3 = 3;
        public static final int styleable_7f040278_4 = 4;
        public static final int styleable_7f040278_5 = 5;
        public static final int styleable_7f040278_6 = 6;
        /**
         * Index constants for styleable_7f040276. Indices 0 to 4 select the platform ids, and _5
         * is the first app id, 2130969206. _9 selects 2130970130, the value of attr_7f040612.
         */
        public static final int styleable_7f040276_0 = 0;
        public static final int styleable_7f040276_1 = 1;
        public static final int styleable_7f040276_2 = 2;
        public static final int styleable_7f040276_3 = 3;
        public static final int styleable_7f040276_4 = 4;
        public static final int styleable_7f040276_5 = 5;
        public static final int styleable_7f040276_6 = 6;
        public static final int styleable_7f040276_7 = 7;
        public static final int styleable_7f040276_8 = 8;
        public static final int styleable_7f040276_9 = 9;
        /**
         * Twelve platform ids only, in package 0x01, listed ascending. With no 0x7f entry, the
         * name comes from the first entry, 16843165, which is 0x0101019d.
         */
        public static final int[] styleable_0101019d = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Index constants 0 through 11 match the twelve entries in order. _11 selects 16844051,
         * the largest value in the array.
         */
        public static final int styleable_0101019d_0 = 0;
        public static final int styleable_0101019d_1 = 1;
        public static final int styleable_0101019d_2 = 2;
        public static final int styleable_0101019d_3 = 3;
        public static final int styleable_0101019d_4 = 4;
        public static final int styleable_0101019d_5 = 5;
        public static final int styleable_0101019d_6 = 6;
        public static final int styleable_0101019d_7 = 7;
        public static final int styleable_0101019d_8 = 8;
        public static final int styleable_0101019d_9 = 9;
        public static final int styleable_0101019d_10 = 10;
        public static final int styleable_0101019d_11 = 11;
        /**
         * Two platform ids. The name comes from the first, 16843173 (0x010101a5), which is also
         * the first entry of styleable_7f040044.
         */
        public static final int[] styleable_010101a5 = {16843173, 16844052};
        /**
         * Index 0 selects 16843173 and index 1 selects 16844052.
         */
        public static final int styleable_010101a5_0 = 0;
        public static final int styleable_010101a5_1 = 1;
    }
}
