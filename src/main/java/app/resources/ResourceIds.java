/*
 * Holds 130 public integer arrays, plus int constants that name positions within some of them.
 * There are no methods, so a reader's only job is to pair an array with the right positions. Each
 * position constant is declared just above its array, and its value equals the index it names.
 * Many values recur across arrays at different positions, so a position constant selects the
 * intended element only in its own array. Every array lists its values in strictly ascending order
 * with no repeats. The arrays are static final, which fixes only the references: elements can
 * still be written, and any write is seen by every reader of that array.
 */
package app.resources;

/**
 * Attribute sets used to read styled view attributes, each followed by the
 * indices of its attributes within the set.
 */
public final class ResourceIds {

    /**
     * Twenty-nine values, valid positions 0 to 28, with no position constants in this class. Five
     * of its values also occur in ATTRS_5 at other positions. For example, 2130969433 is position
     * 26 here but position 4 there, so a position found in one array cannot be reused for the
     * other.
     */
    public static final int[] ATTRS_1 = {
            2130968646, 2130968653, 2130968654, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825,
            2130968826, 2130968864, 2130968881, 2130968882, 2130968907, 2130968997, 2130969004, 2130969010,
            2130969011, 2130969014, 2130969027, 2130969047, 2130969157, 2130969288, 2130969333, 2130969342,
            2130969343, 2130969429, 2130969433, 2130969557, 2130969569
    };

    /**
     * A single value, so 0 is the only valid position. The same number opens ATTRS_40 and
     * ATTRS_62, also at position 0 in each.
     */
    public static final int[] ATTRS_2 = {
            16842931
    };

    /**
     * A single value. The same number appears at position 0 of ATTRS_25, position 3 of ATTRS_120
     * and ATTRS_123, and position 11 of ATTRS_35.
     */
    public static final int[] ATTRS_3 = {
            16843071
    };

    /**
     * Empty, with length 0: a read through it yields no values, and any index, even 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_4 = {
    };

    /**
     * Six values, positions 0 to 5. Only 2130968781 at position 2 is absent from ATTRS_1. The last
     * value, 2130969569, sits at position 5 here and at position 28 there.
     */
    public static final int[] ATTRS_5 = {
            2130968646, 2130968653, 2130968781, 2130968997, 2130969433, 2130969569
    };

    /**
     * Two values at positions 0 and 1. With no constants declared, their positions are fixed only
     * by the order of this literal.
     */
    public static final int[] ATTRS_6 = {
            2130968930, 2130969034
    };

    /**
     * Eight values. The smallest, 16842994, comes first as ascending order requires, and it is
     * also position 1 of both ATTRS_116 and ATTRS_130.
     */
    public static final int[] ATTRS_7 = {
            16842994, 2130968700, 2130968701, 2130969146, 2130969147, 2130969284, 2130969390, 2130969393
    };

    /**
     * Holds the same six values in the same order as ATTRS_111. The two are separate array
     * objects, so == between them is false, and a write to an element of one does not show in the
     * other.
     */
    public static final int[] ATTRS_8 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Two values. The second, 16843161, is the only value of ATTRS_112 and position 0 of ATTRS_10.
     */
    public static final int[] ATTRS_9 = {
            16842960, 16843161
    };

    /**
     * Four values, positions 0 to 3. Position 0 holds the same number as position 1 of ATTRS_9.
     */
    public static final int[] ATTRS_10 = {
            16843161, 16843849, 16843850, 16843851
    };

    /**
     * Position constants for ATTRS_11, one for each element 0 to 7. They are compile-time
     * constants, so the compiler copies each number into every class that uses it. A changed value
     * therefore reaches those classes only when they are recompiled.
     */
    public static final int ATTRS_11_INDEX_0 = 0;
    public static final int ATTRS_11_INDEX_1 = 1;
    public static final int ATTRS_11_INDEX_2 = 2;
    public static final int ATTRS_11_INDEX_3 = 3;
    public static final int ATTRS_11_INDEX_4 = 4;
    public static final int ATTRS_11_INDEX_5 = 5;
    public static final int ATTRS_11_INDEX_6 = 6;
    public static final int ATTRS_11_INDEX_7 = 7;
    /**
     * Eight values. 2130968907 sits at position 3 here, matching ATTRS_11_INDEX_3, but at position
     * 1 in ATTRS_89 and position 6 in ATTRS_108. This is why each position constant is tied to its
     * own array.
     */
    public static final int[] ATTRS_11 = {
            16842964, 16843919, 16844096, 2130968907, 2130968931, 2130969136, 2130969137, 2130969423
    };

    /**
     * Four values, positions 0 to 3, with no named positions.
     */
    public static final int[] ATTRS_12 = {
            2130969416, 2130969417, 2130969419, 2130969420
    };

    /**
     * ATTRS_13 holds exactly two values, so these two constants cover every position it has, and
     * an index of 2 would already be out of bounds.
     */
    public static final int ATTRS_13_INDEX_0 = 0;
    public static final int ATTRS_13_INDEX_1 = 1;
    public static final int[] ATTRS_13 = {
            2130969134, 2130969135
    };

    /**
     * Four values. The first is the only one below 2130968576, and it stands first because the
     * order is ascending.
     */
    public static final int[] ATTRS_14 = {
            16843033, 2130969407, 2130969555, 2130969556
    };

    /**
     * Four values. The first, 16843074, is also position 2 of ATTRS_114, so the same number has a
     * different position there.
     */
    public static final int[] ATTRS_15 = {
            16843074, 2130969551, 2130969552, 2130969553
    };

    /**
     * Seven values. The first, 16842804, also opens ATTRS_17, ATTRS_77, ATTRS_121 and ATTRS_123,
     * and it is position 1 of ATTRS_26.
     */
    public static final int[] ATTRS_16 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Twenty-one values, positions 0 to 20. Values at positions 15, 16, 19 and 20 here
     * (2130968977, 2130968986, 2130969504, 2130969532) reappear at positions 12 to 15 of
     * ATTRS_118. The positions differ by three for the first pair and by five for the second.
     */
    public static final int[] ATTRS_17 = {
            16842804, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968891, 2130968892,
            2130968893, 2130968894, 2130968896, 2130968897, 2130968898, 2130968899, 2130968955, 2130968977,
            2130968986, 2130969069, 2130969139, 2130969504, 2130969532
    };

    /**
     * One hundred twenty-seven values, positions 0 to 126, with no position constants. A value's
     * position can be found only by counting through this literal. Gaps in the numbering, such as
     * 2130968589 missing between 2130968588 and 2130968590, stop positions from being worked out
     * by subtraction.
     */
    public static final int[] ATTRS_18 = {
            16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968613, 2130968618, 2130968619, 2130968620, 2130968621, 2130968639,
            2130968676, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968703, 2130968704,
            2130968734, 2130968743, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794,
            2130968795, 2130968802, 2130968803, 2130968810, 2130968836, 2130968877, 2130968878, 2130968879,
            2130968883, 2130968885, 2130968901, 2130968902, 2130968904, 2130968905, 2130968906, 2130969010,
            2130969025, 2130969142, 2130969143, 2130969144, 2130969145, 2130969148, 2130969149, 2130969150,
            2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969156, 2130969311, 2130969312,
            2130969313, 2130969332, 2130969334, 2130969346, 2130969348, 2130969349, 2130969350, 2130969370,
            2130969371, 2130969372, 2130969373, 2130969404, 2130969405, 2130969440, 2130969515, 2130969517,
            2130969518, 2130969519, 2130969521, 2130969522, 2130969523, 2130969524, 2130969527, 2130969528,
            2130969573, 2130969576, 2130969579, 2130969580, 2130969617, 2130969627, 2130969628, 2130969629,
            2130969630, 2130969631, 2130969632, 2130969633, 2130969634, 2130969635, 2130969636
    };

    /**
     * Seven constants cover every position, 0 to 6, of the seven values in ATTRS_19. Each element
     * therefore has a name, and none of the names is out of range.
     */
    public static final int ATTRS_19_INDEX_0 = 0;
    public static final int ATTRS_19_INDEX_1 = 1;
    public static final int ATTRS_19_INDEX_2 = 2;
    public static final int ATTRS_19_INDEX_3 = 3;
    public static final int ATTRS_19_INDEX_4 = 4;
    public static final int ATTRS_19_INDEX_5 = 5;
    public static final int ATTRS_19_INDEX_6 = 6;
    public static final int[] ATTRS_19 = {
            2130968647, 2130968657, 2130968659, 2130969012, 2130969206, 2130969293, 2130969616
    };

    /**
     * Nine values, positions 0 to 8. 2130969587 is position 6 here but position 18 in ATTRS_106.
     */
    public static final int[] ATTRS_20 = {
            16843065, 2130969002, 2130969028, 2130969216, 2130969383, 2130969385, 2130969587, 2130969590,
            2130969592
    };

    /**
     * Eleven values. The last three, at positions 8 to 10, are the first three values of ATTRS_54
     * and positions 12 to 14 of ATTRS_23.
     */
    public static final int[] ATTRS_21 = {
            2130968655, 2130968907, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130969005,
            2130969304, 2130969306, 2130969307
    };

    /**
     * ATTRS_22 holds one value, so its only constant is 0, and an index of 1 would throw.
     */
    public static final int ATTRS_22_INDEX_0 = 0;
    public static final int[] ATTRS_22 = {
            2130969042
    };

    /**
     * Constants for positions 0 to 16 of ATTRS_23, which has 18 values. The last position, 17, has
     * no constant. The values at 12 to 15 match the four values of ATTRS_54, and those at 16 and
     * 17 match the two values of ATTRS_75.
     */
    public static final int ATTRS_23_INDEX_0 = 0;
    public static final int ATTRS_23_INDEX_1 = 1;
    public static final int ATTRS_23_INDEX_2 = 2;
    public static final int ATTRS_23_INDEX_3 = 3;
    public static final int ATTRS_23_INDEX_4 = 4;
    public static final int ATTRS_23_INDEX_5 = 5;
    public static final int ATTRS_23_INDEX_6 = 6;
    public static final int ATTRS_23_INDEX_7 = 7;
    public static final int ATTRS_23_INDEX_8 = 8;
    public static final int ATTRS_23_INDEX_9 = 9;
    public static final int ATTRS_23_INDEX_10 = 10;
    public static final int ATTRS_23_INDEX_11 = 11;
    public static final int ATTRS_23_INDEX_12 = 12;
    public static final int ATTRS_23_INDEX_13 = 13;
    public static final int ATTRS_23_INDEX_14 = 14;
    public static final int ATTRS_23_INDEX_15 = 15;
    public static final int ATTRS_23_INDEX_16 = 16;
    /**
     * Example: ATTRS_23_INDEX_12 is 12 and selects 2130969304. The same number is position 0 of
     * ATTRS_54 and position 8 of ATTRS_21.
     */
    public static final int[] ATTRS_23 = {
            16843039, 16843840, 2130968655, 2130968666, 2130968667, 2130968668, 2130968669, 2130968670,
            2130968672, 2130968673, 2130968674, 2130968992, 2130969304, 2130969306, 2130969307, 2130969310,
            2130969378, 2130969381
    };

    /**
     * A single value at position 0. Unlike ATTRS_22, this one-value set has no named position.
     */
    public static final int[] ATTRS_24 = {
            2130968622
    };

    /**
     * Thirteen values. Positions 8 to 12 hold five of the seven consecutive numbers 2130968827 to
     * 2130968833 that open ATTRS_105; 2130968829 and 2130968832 are absent here.
     */
    public static final int[] ATTRS_25 = {
            16843071, 16843072, 2130968725, 2130968726, 2130968727, 2130968729, 2130968730, 2130968731,
            2130968827, 2130968828, 2130968830, 2130968831, 2130968833
    };

    /**
     * Constants for ATTRS_26, which has 46 values at positions 0 to 45. Positions 0, 7, 27, 28 and
     * 42 have no constant, so the declared numbers are not consecutive. After any edit to the
     * array, each name must still equal the position of the element it refers to.
     */
    public static final int ATTRS_26_INDEX_1 = 1;
    public static final int ATTRS_26_INDEX_2 = 2;
    public static final int ATTRS_26_INDEX_3 = 3;
    public static final int ATTRS_26_INDEX_4 = 4;
    public static final int ATTRS_26_INDEX_5 = 5;
    public static final int ATTRS_26_INDEX_6 = 6;
    public static final int ATTRS_26_INDEX_8 = 8;
    public static final int ATTRS_26_INDEX_9 = 9;
    public static final int ATTRS_26_INDEX_10 = 10;
    public static final int ATTRS_26_INDEX_11 = 11;
    public static final int ATTRS_26_INDEX_12 = 12;
    public static final int ATTRS_26_INDEX_13 = 13;
    public static final int ATTRS_26_INDEX_14 = 14;
    public static final int ATTRS_26_INDEX_15 = 15;
    public static final int ATTRS_26_INDEX_16 = 16;
    public static final int ATTRS_26_INDEX_17 = 17;
    public static final int ATTRS_26_INDEX_18 = 18;
    public static final int ATTRS_26_INDEX_19 = 19;
    public static final int ATTRS_26_INDEX_20 = 20;
    public static final int ATTRS_26_INDEX_21 = 21;
    public static final int ATTRS_26_INDEX_22 = 22;
    public static final int ATTRS_26_INDEX_23 = 23;
    public static final int ATTRS_26_INDEX_24 = 24;
    public static final int ATTRS_26_INDEX_25 = 25;
    public static final int ATTRS_26_INDEX_26 = 26;
    public static final int ATTRS_26_INDEX_29 = 29;
    public static final int ATTRS_26_INDEX_30 = 30;
    public static final int ATTRS_26_INDEX_31 = 31;
    public static final int ATTRS_26_INDEX_32 = 32;
    public static final int ATTRS_26_INDEX_33 = 33;
    public static final int ATTRS_26_INDEX_34 = 34;
    public static final int ATTRS_26_INDEX_35 = 35;
    public static final int ATTRS_26_INDEX_36 = 36;
    public static final int ATTRS_26_INDEX_37 = 37;
    public static final int ATTRS_26_INDEX_38 = 38;
    public static final int ATTRS_26_INDEX_39 = 39;
    public static final int ATTRS_26_INDEX_40 = 40;
    public static final int ATTRS_26_INDEX_41 = 41;
    public static final int ATTRS_26_INDEX_43 = 43;
    public static final int ATTRS_26_INDEX_44 = 44;
    public static final int ATTRS_26_INDEX_45 = 45;
    /**
     * Example: ATTRS_26_INDEX_41 is 41 and selects 2130969378. The next value, 2130969381 at
     * position 42, has no constant, although ATTRS_75 holds the same pair as positions 0 and 1.
     */
    public static final int[] ATTRS_26 = {
            16842754, 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843173, 16843237,
            2130968737, 2130968738, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968748,
            2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968759, 2130968760,
            2130968761, 2130968763, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777,
            2130968778, 2130968779, 2130968780, 2130968922, 2130969003, 2130969015, 2130969019, 2130969357,
            2130969378, 2130969381, 2130969387, 2130969529, 2130969533
    };

    /**
     * Seven constants, one for each value of ATTRS_27.
     */
    public static final int ATTRS_27_INDEX_0 = 0;
    public static final int ATTRS_27_INDEX_1 = 1;
    public static final int ATTRS_27_INDEX_2 = 2;
    public static final int ATTRS_27_INDEX_3 = 3;
    public static final int ATTRS_27_INDEX_4 = 4;
    public static final int ATTRS_27_INDEX_5 = 5;
    public static final int ATTRS_27_INDEX_6 = 6;
    /**
     * 2130969374 is position 4 here and 2130969395 is position 6, but in ATTRS_69 they sit at 1
     * and 2. Applying ATTRS_27_INDEX_4 to ATTRS_69 would index past its three values and throw.
     */
    public static final int[] ATTRS_27 = {
            2130968736, 2130968755, 2130968756, 2130968757, 2130969374, 2130969394, 2130969395
    };

    /**
     * Three values, positions 0 to 2, with no named positions.
     */
    public static final int[] ATTRS_28 = {
            2130969029, 2130969031, 2130969033
    };

    /**
     * Both positions of the two-value ATTRS_29 have a name.
     */
    public static final int ATTRS_29_INDEX_0 = 0;
    public static final int ATTRS_29_INDEX_1 = 1;
    public static final int[] ATTRS_29 = {
            2130968768, 2130968771
    };

    /**
     * All three positions of ATTRS_30 have a name. Its middle value, 2130969198, is also the only
     * value of ATTRS_97, where it sits at position 0 rather than 1.
     */
    public static final int ATTRS_30_INDEX_0 = 0;
    public static final int ATTRS_30_INDEX_1 = 1;
    public static final int ATTRS_30_INDEX_2 = 2;
    public static final int[] ATTRS_30 = {
            2130968769, 2130969198, 2130969375
    };

    /**
     * Twenty values, positions 0 to 19. 2130969557 sits at 16 here but at 27 in ATTRS_1.
     */
    public static final int[] ATTRS_31 = {
            2130968785, 2130968786, 2130968834, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937,
            2130968938, 2130968939, 2130968942, 2130968988, 2130969209, 2130969365, 2130969367, 2130969424,
            2130969557, 2130969559, 2130969560, 2130969571
    };

    /**
     * Two values, positions 0 and 1, with no named positions.
     */
    public static final int[] ATTRS_32 = {
            2130969078, 2130969079
    };

    /**
     * Three values. 16843173 at position 0 here is position 7 of ATTRS_26, position 2 of ATTRS_45
     * and position 0 of ATTRS_52.
     */
    public static final int[] ATTRS_33 = {
            16843173, 16843551, 2130968623
    };

    /**
     * Four values. 2130968705 at position 2 is position 0 of both ATTRS_73 and ATTRS_74.
     */
    public static final int[] ATTRS_34 = {
            16843015, 2130968698, 2130968705, 2130968706
    };

    /**
     * One hundred nine values, positions 0 to 108, with no named positions. ATTRS_38 holds the
     * same values plus 16843189, 16843190 and 2130968876, and without 2130969619. Equal numbers
     * therefore sit at shifted positions in the two arrays.
     */
    public static final int[] ATTRS_35 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968661,
            2130968662, 2130968663, 2130968733, 2130968815, 2130968890, 2130968957, 2130968958, 2130968959,
            2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967,
            2130968968, 2130968969, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130969080,
            2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
            2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104,
            2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112,
            2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120,
            2130969121, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129,
            2130969130, 2130969241, 2130969242, 2130969319, 2130969326, 2130969596, 2130969598, 2130969619
    };

    /**
     * Ninety values, positions 0 to 89. It shares the long run starting at 2130969080 with
     * ATTRS_35, ATTRS_38 and ATTRS_60. Here that run begins at position 39, because a different
     * set of smaller values precedes it.
     */
    public static final int[] ATTRS_36 = {
            16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843840, 2130968661, 2130968662, 2130968663, 2130968733,
            2130968812, 2130968815, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962,
            2130968963, 2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968971,
            2130968972, 2130968973, 2130968974, 2130968975, 2130969071, 2130969080, 2130969081, 2130969082,
            2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
            2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
            2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114,
            2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969123,
            2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969133
    };

    /**
     * Two values, positions 0 and 1, with no named positions.
     */
    public static final int[] ATTRS_37 = {
            2130968817, 2130969330
    };

    /**
     * One hundred eleven values. Example of the shift against ATTRS_35: 2130968890 is position 36
     * here but 33 there. The two extra values 16843189 and 16843190, plus 2130968876, all come
     * before it.
     */
    public static final int[] ATTRS_38 = {
            16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968626, 2130968661, 2130968662, 2130968663, 2130968733, 2130968815, 2130968876, 2130968890,
            2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964,
            2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968971, 2130968972, 2130968973,
            2130968974, 2130968975, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
            2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
            2130969094, 2130969095, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101,
            2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109,
            2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
            2130969118, 2130969119, 2130969120, 2130969121, 2130969123, 2130969124, 2130969125, 2130969126,
            2130969127, 2130969128, 2130969129, 2130969130, 2130969241, 2130969242, 2130969319, 2130969326,
            2130969596, 2130969598
    };

    /**
     * Two values, positions 0 and 1, with no named positions.
     */
    public static final int[] ATTRS_39 = {
            2130969065, 2130969422
    };

    /**
     * Seven values. 2130969122 at position 4 is a number that the run from 2130969080 to
     * 2130969130 in ATTRS_35, ATTRS_36, ATTRS_38 and ATTRS_60 skips.
     */
    public static final int[] ATTRS_40 = {
            16842931, 2130969075, 2130969076, 2130969077, 2130969122, 2130969131, 2130969132
    };

    /**
     * Nine values, positions 0 to 8, with no named positions.
     */
    public static final int[] ATTRS_41 = {
            2130968638, 2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968865,
            2130968866
    };

    /**
     * Eight values, positions 0 to 7, with no named positions.
     */
    public static final int[] ATTRS_42 = {
            2130968636, 2130968637, 2130968660, 2130968788, 2130968895, 2130968991, 2130969403, 2130969539
    };

    /**
     * Six values. 2130968907 sits at position 1 here, against 3 in ATTRS_11 and 6 in ATTRS_108.
     */
    public static final int[] ATTRS_43 = {
            2130968784, 2130968907, 2130968940, 2130969003, 2130969387, 2130969392
    };

    /**
     * Both positions of ATTRS_44 have a name. Its first value, 2130968664, is also the only value
     * of ATTRS_46, so ATTRS_44_INDEX_0 and ATTRS_46_INDEX_0 are both 0 and select the same number.
     */
    public static final int ATTRS_44_INDEX_0 = 0;
    public static final int ATTRS_44_INDEX_1 = 1;
    public static final int[] ATTRS_44 = {
            2130968664, 2130968665
    };

    /**
     * Twenty-four values with no named positions. The pair 2130969378 and 2130969381 sits at
     * positions 18 and 19 here.
     */
    public static final int[] ATTRS_45 = {
            16842754, 16842766, 16843173, 2130968612, 2130968655, 2130968656, 2130968675, 2130968880,
            2130968907, 2130968922, 2130968948, 2130968949, 2130969003, 2130969013, 2130969208, 2130969340,
            2130969341, 2130969357, 2130969378, 2130969381, 2130969387, 2130969396, 2130969613, 2130969618
    };

    /**
     * The single position of ATTRS_46.
     */
    public static final int ATTRS_46_INDEX_0 = 0;
    public static final int[] ATTRS_46 = {
            2130968664
    };

    /**
     * Constants for both positions of the two-value ATTRS_47.
     */
    public static final int ATTRS_47_INDEX_0 = 0;
    public static final int ATTRS_47_INDEX_1 = 1;
    public static final int[] ATTRS_47 = {
            2130969056, 2130969140
    };

    /**
     * Seven consecutive numbers with no gap, so position i holds 2130968978 + i; for example,
     * position 6 holds 2130968984. This arithmetic holds for this array only.
     */
    public static final int[] ATTRS_48 = {
            2130968978, 2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968984
    };

    /**
     * Ten values. 2130968986 is position 7 here, 16 in ATTRS_17 and 13 in ATTRS_118.
     */
    public static final int[] ATTRS_49 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130968976, 2130968985, 2130968986, 2130968987,
            2130969603
    };

    /**
     * Three constants, one for each value of ATTRS_50.
     */
    public static final int ATTRS_50_INDEX_0 = 0;
    public static final int ATTRS_50_INDEX_1 = 1;
    public static final int ATTRS_50_INDEX_2 = 2;
    public static final int[] ATTRS_50 = {
            16843017, 16843264, 2130968989
    };

    /**
     * Twelve values, positions 0 to 11, all below 2130968576, with no named positions.
     */
    public static final int[] ATTRS_51 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    /**
     * Two values. The first, 16843173, recurs at varied positions in ATTRS_26, ATTRS_33 and
     * ATTRS_45.
     */
    public static final int[] ATTRS_52 = {
            16843173, 16844052
    };

    /**
     * Nine values, positions 0 to 8, with no named positions.
     */
    public static final int[] ATTRS_53 = {
            2130968625, 2130968692, 2130968835, 2130968855, 2130969302, 2130969358, 2130969359, 2130969362,
            2130969621
    };

    /**
     * Four values that equal positions 12 to 15 of ATTRS_23, where ATTRS_23_INDEX_12 to
     * ATTRS_23_INDEX_15 name them.
     */
    public static final int[] ATTRS_54 = {
            2130969304, 2130969306, 2130969307, 2130969310
    };

    /**
     * Eighteen values. Positions 0 to 9 hold consecutive numbers, so position i there is 16843551
     * + i. From position 10 on, that arithmetic no longer holds.
     */
    public static final int[] ATTRS_55 = {
            16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968857, 2130968990, 2130969241, 2130969243, 2130969596, 2130969598
    };

    /**
     * Twenty values that match ATTRS_58 up to position 15 and differ only in the last four. Here
     * those four are 2130969623 to 2130969626, so 2130969623 is position 16 here but 17 in
     * ATTRS_58.
     */
    public static final int[] ATTRS_56 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968857, 2130968990, 2130969241, 2130969243, 2130969596, 2130969598, 2130969623,
            2130969624, 2130969625, 2130969626
    };

    /**
     * Twelve values, positions 0 to 11, with no named positions.
     */
    public static final int[] ATTRS_57 = {
            2130968857, 2130968890, 2130968990, 2130969063, 2130969243, 2130969319, 2130969321, 2130969322,
            2130969323, 2130969324, 2130969397, 2130969596
    };

    /**
     * Twenty values. Positions 16 to 19 hold 2130969622 to 2130969625, one lower than the tail of
     * ATTRS_56.
     */
    public static final int[] ATTRS_58 = {
            16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968857, 2130968990, 2130969241, 2130969243, 2130969596, 2130969598, 2130969622,
            2130969623, 2130969624, 2130969625
    };

    /**
     * Ten values, positions 0 to 9, with no named positions.
     */
    public static final int[] ATTRS_59 = {
            2130968990, 2130969243, 2130969244, 2130969245, 2130969295, 2130969297, 2130969298, 2130969600,
            2130969601, 2130969602
    };

    /**
     * Sixty-six values. The run from 2130969080 starts at position 14 here, against 52 in
     * ATTRS_35, 55 in ATTRS_38 and 39 in ATTRS_36. This run also skips 2130969111.
     */
    public static final int[] ATTRS_60 = {
            16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968661, 2130968662, 2130968663, 2130968733, 2130968815, 2130969080, 2130969081, 2130969082,
            2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090,
            2130969091, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
            2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
            2130969107, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969114, 2130969115,
            2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969123, 2130969124,
            2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969207, 2130969211,
            2130969215, 2130969219
    };

    /**
     * Nine values, positions 0 to 8, with no named positions.
     */
    public static final int[] ATTRS_61 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968882, 2130968884, 2130969212, 2130969386
    };

    /**
     * Four values. The first, 16842931, is the only value of ATTRS_2.
     */
    public static final int[] ATTRS_62 = {
            16842931, 16842996, 16842997, 16843137
    };

    /**
     * Two values, positions 0 and 1, with no named positions.
     */
    public static final int[] ATTRS_63 = {
            2130969026, 2130969030
    };

    /**
     * Two values, positions 0 and 1, with no named positions.
     */
    public static final int[] ATTRS_64 = {
            16843436, 16843437
    };

    /**
     * Four consecutive numbers, so position i holds 2130968648 + i.
     */
    public static final int[] ATTRS_65 = {
            2130968648, 2130968649, 2130968650, 2130968651
    };

    /**
     * Five consecutive numbers, so position i holds 2130969175 + i.
     */
    public static final int[] ATTRS_66 = {
            2130969175, 2130969176, 2130969177, 2130969178, 2130969179
    };

    /**
     * The single position of ATTRS_67. The same number is position 2 of ATTRS_103.
     */
    public static final int ATTRS_67_INDEX_0 = 0;
    public static final int[] ATTRS_67 = {
            16843296
    };

    /**
     * Constants for ATTRS_68's 21 values cover positions 0 to 16, 19 and 20. Positions 17 and 18,
     * which hold 2130969378 and 2130969381, have no constant.
     */
    public static final int ATTRS_68_INDEX_0 = 0;
    public static final int ATTRS_68_INDEX_1 = 1;
    public static final int ATTRS_68_INDEX_2 = 2;
    public static final int ATTRS_68_INDEX_3 = 3;
    public static final int ATTRS_68_INDEX_4 = 4;
    public static final int ATTRS_68_INDEX_5 = 5;
    public static final int ATTRS_68_INDEX_6 = 6;
    public static final int ATTRS_68_INDEX_7 = 7;
    public static final int ATTRS_68_INDEX_8 = 8;
    public static final int ATTRS_68_INDEX_9 = 9;
    public static final int ATTRS_68_INDEX_10 = 10;
    public static final int ATTRS_68_INDEX_11 = 11;
    public static final int ATTRS_68_INDEX_12 = 12;
    public static final int ATTRS_68_INDEX_13 = 13;
    public static final int ATTRS_68_INDEX_14 = 14;
    public static final int ATTRS_68_INDEX_15 = 15;
    public static final int ATTRS_68_INDEX_16 = 16;
    public static final int ATTRS_68_INDEX_19 = 19;
    public static final int ATTRS_68_INDEX_20 = 20;
    /**
     * Example: ATTRS_68_INDEX_19 is 19 and selects 2130969425. The same number is position 10 of
     * ATTRS_72 and position 9 of ATTRS_105.
     */
    public static final int[] ATTRS_68 = {
            16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656, 2130968843,
            2130968907, 2130969014, 2130969016, 2130969017, 2130969018, 2130969020, 2130969021, 2130969357,
            2130969378, 2130969381, 2130969425, 2130969426
    };

    /**
     * All three positions of ATTRS_69 have a name. Its last two values also appear in ATTRS_27 at
     * positions 4 and 6.
     */
    public static final int ATTRS_69_INDEX_0 = 0;
    public static final int ATTRS_69_INDEX_1 = 1;
    public static final int ATTRS_69_INDEX_2 = 2;
    public static final int[] ATTRS_69 = {
            2130968735, 2130969374, 2130969395
    };

    /**
     * Constants for ATTRS_70's ten values skip positions 0 and 5. Each of the remaining eight
     * names equals its own position.
     */
    public static final int ATTRS_70_INDEX_1 = 1;
    public static final int ATTRS_70_INDEX_2 = 2;
    public static final int ATTRS_70_INDEX_3 = 3;
    public static final int ATTRS_70_INDEX_4 = 4;
    public static final int ATTRS_70_INDEX_6 = 6;
    public static final int ATTRS_70_INDEX_7 = 7;
    public static final int ATTRS_70_INDEX_8 = 8;
    public static final int ATTRS_70_INDEX_9 = 9;
    public static final int[] ATTRS_70 = {
            16843277, 2130968867, 2130968868, 2130968869, 2130968870, 2130969292, 2130969347, 2130969637,
            2130969638, 2130969639
    };

    /**
     * Ten constants, one for each of ATTRS_71's ten values. Its first four values are positions 1
     * to 4 of ATTRS_68, so each of those numbers is one position lower here.
     */
    public static final int ATTRS_71_INDEX_0 = 0;
    public static final int ATTRS_71_INDEX_1 = 1;
    public static final int ATTRS_71_INDEX_2 = 2;
    public static final int ATTRS_71_INDEX_3 = 3;
    public static final int ATTRS_71_INDEX_4 = 4;
    public static final int ATTRS_71_INDEX_5 = 5;
    public static final int ATTRS_71_INDEX_6 = 6;
    public static final int ATTRS_71_INDEX_7 = 7;
    public static final int ATTRS_71_INDEX_8 = 8;
    public static final int ATTRS_71_INDEX_9 = 9;
    public static final int[] ATTRS_71 = {
            16843191, 16843192, 16843193, 16843194, 2130969040, 2130969049, 2130969050, 2130969057,
            2130969058, 2130969062
    };

    /**
     * Twelve values with no named positions. 2130969378 and 2130969381 sit at positions 7 and 8
     * here.
     */
    public static final int[] ATTRS_72 = {
            16843237, 2130968728, 2130968737, 2130968739, 2130968740, 2130968741, 2130969357, 2130969378,
            2130969381, 2130969418, 2130969425, 2130969426
    };

    /**
     * Both positions of ATTRS_73. ATTRS_74 holds the same two values, so these constants and
     * ATTRS_74's have equal values.
     */
    public static final int ATTRS_73_INDEX_0 = 0;
    public static final int ATTRS_73_INDEX_1 = 1;
    public static final int[] ATTRS_73 = {
            2130968705, 2130969614
    };

    /**
     * Constants for ATTRS_74, which equals ATTRS_73 in content but is a distinct array object.
     */
    public static final int ATTRS_74_INDEX_0 = 0;
    public static final int ATTRS_74_INDEX_1 = 1;
    public static final int[] ATTRS_74 = {
            2130968705, 2130969614
    };

    /**
     * Both positions of ATTRS_75. The same two values sit at positions 16 and 17 of ATTRS_23 and
     * at 55 and 56 of ATTRS_120.
     */
    public static final int ATTRS_75_INDEX_0 = 0;
    public static final int ATTRS_75_INDEX_1 = 1;
    public static final int[] ATTRS_75 = {
            2130969378, 2130969381
    };

    /**
     * All three positions of ATTRS_76. Positions 1 and 2 match those of ATTRS_77; only position 0
     * differs.
     */
    public static final int ATTRS_76_INDEX_0 = 0;
    public static final int ATTRS_76_INDEX_1 = 1;
    public static final int ATTRS_76_INDEX_2 = 2;
    public static final int[] ATTRS_76 = {
            16843958, 16844159, 2130969139
    };

    /**
     * All three positions of ATTRS_77. Its first value, 16842804, differs from ATTRS_76's first.
     */
    public static final int ATTRS_77_INDEX_0 = 0;
    public static final int ATTRS_77_INDEX_1 = 1;
    public static final int ATTRS_77_INDEX_2 = 2;
    public static final int[] ATTRS_77 = {
            16842804, 16844159, 2130969139
    };

    /**
     * Two values, positions 0 and 1, with no named positions.
     */
    public static final int[] ATTRS_78 = {
            2130968770, 2130969064
    };

    /**
     * All three positions of the three-value ATTRS_79.
     */
    public static final int ATTRS_79_INDEX_0 = 0;
    public static final int ATTRS_79_INDEX_1 = 1;
    public static final int ATTRS_79_INDEX_2 = 2;
    public static final int[] ATTRS_79 = {
            2130969287, 2130969430, 2130969558
    };

    /**
     * Six values. All but the last, 16843232, also occur in ATTRS_81.
     */
    public static final int[] ATTRS_80 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Twenty-three values, positions 0 to 22, with no named positions.
     */
    public static final int[] ATTRS_81 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968589, 2130968609, 2130968611, 2130968624, 2130968818,
            2130969020, 2130969021, 2130969294, 2130969384, 2130969582
    };

    /**
     * Nine values. Positions 1 to 6 are consecutive, so position i there holds 16843051 + i.
     */
    public static final int[] ATTRS_82 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969338, 2130969427
    };

    /**
     * Six consecutive numbers, so position i holds 2130969220 + i.
     */
    public static final int[] ATTRS_83 = {
            2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225
    };

    /**
     * Six values, positions 0 to 5, with no named positions.
     */
    public static final int[] ATTRS_84 = {
            2130968626, 2130968890, 2130969240, 2130969242, 2130969319, 2130969596
    };

    /**
     * Two values, positions 0 and 1, with no named positions.
     */
    public static final int[] ATTRS_85 = {
            2130969296, 2130969299
    };

    /**
     * Six values, positions 0 to 5, with no named positions.
     */
    public static final int[] ATTRS_86 = {
            2130968629, 2130968856, 2130969071, 2130969226, 2130969241, 2130969388
    };

    /**
     * Two values, positions 0 and 1, with no named positions.
     */
    public static final int[] ATTRS_87 = {
            2130968871, 2130969072
    };

    /**
     * Three consecutive numbers, so position i holds 2130969501 + i.
     */
    public static final int[] ATTRS_88 = {
            2130969501, 2130969502, 2130969503
    };

    /**
     * Eleven constants, one for each of ATTRS_89's eleven values. 2130969062 is position 8 here
     * but position 9 in ATTRS_71.
     */
    public static final int ATTRS_89_INDEX_0 = 0;
    public static final int ATTRS_89_INDEX_1 = 1;
    public static final int ATTRS_89_INDEX_2 = 2;
    public static final int ATTRS_89_INDEX_3 = 3;
    public static final int ATTRS_89_INDEX_4 = 4;
    public static final int ATTRS_89_INDEX_5 = 5;
    public static final int ATTRS_89_INDEX_6 = 6;
    public static final int ATTRS_89_INDEX_7 = 7;
    public static final int ATTRS_89_INDEX_8 = 8;
    public static final int ATTRS_89_INDEX_9 = 9;
    public static final int ATTRS_89_INDEX_10 = 10;
    public static final int[] ATTRS_89 = {
            2130968655, 2130968907, 2130969039, 2130969044, 2130969045, 2130969048, 2130969060, 2130969061,
            2130969062, 2130969068, 2130969213
    };

    /**
     * Two values, positions 0 and 1, with no named positions.
     */
    public static final int[] ATTRS_90 = {
            2130968996, 2130969214
    };

    /**
     * Twenty-three values, positions 0 to 22, with no named positions. It shares 2130968907,
     * 2130969213 and others with ATTRS_89 at different positions.
     */
    public static final int[] ATTRS_91 = {
            16842964, 16842973, 16843039, 2130968907, 2130968996, 2130969039, 2130969041, 2130969043,
            2130969044, 2130969045, 2130969046, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053,
            2130969054, 2130969055, 2130969059, 2130969062, 2130969213, 2130969378, 2130969381
    };

    /**
     * Two values, positions 0 and 1, with no named positions.
     */
    public static final int[] ATTRS_92 = {
            2130968767, 2130969500
    };

    /**
     * Twelve values, positions 0 to 11, with no named positions.
     */
    public static final int[] ATTRS_93 = {
            2130968887, 2130968888, 2130968889, 2130969138, 2130969203, 2130969210, 2130969246, 2130969291,
            2130969300, 2130969583, 2130969584, 2130969585
    };

    /**
     * Three values, positions 0 to 2, with no named positions.
     */
    public static final int[] ATTRS_94 = {
            16843126, 16843465, 2130969301
    };

    /**
     * A single value at position 0, with no named position.
     */
    public static final int[] ATTRS_95 = {
            2130969415
    };

    /**
     * Five values, positions 0 to 4, with no named positions.
     */
    public static final int[] ATTRS_96 = {
            16842972, 16843551, 2130969111, 2130969241, 2130969619
    };

    /**
     * The single position of ATTRS_97, whose value is position 1 of ATTRS_30.
     */
    public static final int ATTRS_97_INDEX_0 = 0;
    public static final int[] ATTRS_97 = {
            2130969198
    };

    /**
     * Two values, positions 0 and 1, with no named positions.
     */
    public static final int[] ATTRS_98 = {
            2130969217, 2130969615
    };

    /**
     * Two values, positions 0 and 1, with no named positions.
     */
    public static final int[] ATTRS_99 = {
            2130969303, 2130969309
    };

    /**
     * Twelve values. Positions 3 to 7 are consecutive, so position i there holds 2130968947 + i.
     */
    public static final int[] ATTRS_100 = {
            16842948, 16842987, 16842993, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954,
            2130969073, 2130969356, 2130969402, 2130969408
    };

    /**
     * A single value at position 0, with no named position.
     */
    public static final int[] ATTRS_101 = {
            2130969036
    };

    /**
     * The single position of ATTRS_102.
     */
    public static final int ATTRS_102_INDEX_0 = 0;
    public static final int[] ATTRS_102 = {
            2130968671
    };

    /**
     * Seventeen values, positions 0 to 16, with no named positions.
     */
    public static final int[] ATTRS_103 = {
            16842970, 16843039, 16843296, 16843364, 2130968774, 2130968811, 2130968872, 2130968993,
            2130969022, 2130969070, 2130969344, 2130969345, 2130969368, 2130969369, 2130969428, 2130969437,
            2130969620
    };

    /**
     * Ten constants for ATTRS_104. Position i holds 2130968838 + i for i from 0 to 4, and
     * 2130968839 + i for i from 5 to 9, because 2130968843 is absent.
     */
    public static final int ATTRS_104_INDEX_0 = 0;
    public static final int ATTRS_104_INDEX_1 = 1;
    public static final int ATTRS_104_INDEX_2 = 2;
    public static final int ATTRS_104_INDEX_3 = 3;
    public static final int ATTRS_104_INDEX_4 = 4;
    public static final int ATTRS_104_INDEX_5 = 5;
    public static final int ATTRS_104_INDEX_6 = 6;
    public static final int ATTRS_104_INDEX_7 = 7;
    public static final int ATTRS_104_INDEX_8 = 8;
    public static final int ATTRS_104_INDEX_9 = 9;
    public static final int[] ATTRS_104 = {
            2130968838, 2130968839, 2130968840, 2130968841, 2130968842, 2130968844, 2130968845, 2130968846,
            2130968847, 2130968848
    };

    /**
     * Eleven values. Positions 0 to 6 are consecutive from 2130968827. The last four values also
     * close ATTRS_72.
     */
    public static final int[] ATTRS_105 = {
            2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130969378,
            2130969381, 2130969425, 2130969426
    };

    /**
     * Twenty-two values, positions 0 to 21, with no named positions.
     */
    public static final int[] ATTRS_106 = {
            16842766, 16842788, 16843078, 16843486, 16843487, 2130968994, 2130968995, 2130969066, 2130969067,
            2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969548, 2130969549, 2130969550,
            2130969554, 2130969587, 2130969588, 2130969589, 2130969591
    };

    /**
     * Three consecutive numbers, so position i holds 2130969399 + i.
     */
    public static final int[] ATTRS_107 = {
            2130969399, 2130969400, 2130969401
    };

    /**
     * Eight constants, one for each of ATTRS_108's eight values.
     */
    public static final int ATTRS_108_INDEX_0 = 0;
    public static final int ATTRS_108_INDEX_1 = 1;
    public static final int ATTRS_108_INDEX_2 = 2;
    public static final int ATTRS_108_INDEX_3 = 3;
    public static final int ATTRS_108_INDEX_4 = 4;
    public static final int ATTRS_108_INDEX_5 = 5;
    public static final int ATTRS_108_INDEX_6 = 6;
    public static final int ATTRS_108_INDEX_7 = 7;
    public static final int[] ATTRS_108 = {
            16843039, 2130968610, 2130968627, 2130968652, 2130968655, 2130968656, 2130968907, 2130969204
    };

    /**
     * Five values, positions 0 to 4, with no named positions.
     */
    public static final int[] ATTRS_109 = {
            16842930, 16843126, 16843131, 16843362, 2130969333
    };

    /**
     * Two values. The second, 2130968816, is position 0 of ATTRS_126.
     */
    public static final int[] ATTRS_110 = {
            16842960, 2130968816
    };

    /**
     * Equal in content and order to ATTRS_8, but a separate array object.
     */
    public static final int[] ATTRS_111 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * A single value, which is also position 1 of ATTRS_9.
     */
    public static final int[] ATTRS_112 = {
            16843161
    };

    /**
     * A single value at position 0, with no named position.
     */
    public static final int[] ATTRS_113 = {
            2130968873
    };

    /**
     * Fourteen values, positions 0 to 13, with no named positions.
     */
    public static final int[] ATTRS_114 = {
            16843044, 16843045, 16843074, 2130969389, 2130969406, 2130969438, 2130969439, 2130969441,
            2130969545, 2130969546, 2130969547, 2130969586, 2130969593, 2130969594
    };

    /**
     * A single value, which is position 1 of ATTRS_73 and ATTRS_74.
     */
    public static final int[] ATTRS_115 = {
            2130969614
    };

    /**
     * Three values. The middle one, 16842994, is also position 0 of ATTRS_7.
     */
    public static final int[] ATTRS_116 = {
            16842754, 16842994, 16843087
    };

    /**
     * Twenty-six constants, one for each of ATTRS_117's twenty-six values, positions 0 to 25.
     */
    public static final int ATTRS_117_INDEX_0 = 0;
    public static final int ATTRS_117_INDEX_1 = 1;
    public static final int ATTRS_117_INDEX_2 = 2;
    public static final int ATTRS_117_INDEX_3 = 3;
    public static final int ATTRS_117_INDEX_4 = 4;
    public static final int ATTRS_117_INDEX_5 = 5;
    public static final int ATTRS_117_INDEX_6 = 6;
    public static final int ATTRS_117_INDEX_7 = 7;
    public static final int ATTRS_117_INDEX_8 = 8;
    public static final int ATTRS_117_INDEX_9 = 9;
    public static final int ATTRS_117_INDEX_10 = 10;
    public static final int ATTRS_117_INDEX_11 = 11;
    public static final int ATTRS_117_INDEX_12 = 12;
    public static final int ATTRS_117_INDEX_13 = 13;
    public static final int ATTRS_117_INDEX_14 = 14;
    public static final int ATTRS_117_INDEX_15 = 15;
    public static final int ATTRS_117_INDEX_16 = 16;
    public static final int ATTRS_117_INDEX_17 = 17;
    public static final int ATTRS_117_INDEX_18 = 18;
    public static final int ATTRS_117_INDEX_19 = 19;
    public static final int ATTRS_117_INDEX_20 = 20;
    public static final int ATTRS_117_INDEX_21 = 21;
    public static final int ATTRS_117_INDEX_22 = 22;
    public static final int ATTRS_117_INDEX_23 = 23;
    public static final int ATTRS_117_INDEX_24 = 24;
    public static final int ATTRS_117_INDEX_25 = 25;
    public static final int[] ATTRS_117 = {
            2130969442, 2130969447, 2130969448, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454,
            2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462,
            2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969470, 2130969471, 2130969496,
            2130969497, 2130969499
    };

    /**
     * Constants for ATTRS_118's sixteen values name positions 0 to 10, 12 and 14. Positions 11, 13
     * and 15 have no constant.
     */
    public static final int ATTRS_118_INDEX_0 = 0;
    public static final int ATTRS_118_INDEX_1 = 1;
    public static final int ATTRS_118_INDEX_2 = 2;
    public static final int ATTRS_118_INDEX_3 = 3;
    public static final int ATTRS_118_INDEX_4 = 4;
    public static final int ATTRS_118_INDEX_5 = 5;
    public static final int ATTRS_118_INDEX_6 = 6;
    public static final int ATTRS_118_INDEX_7 = 7;
    public static final int ATTRS_118_INDEX_8 = 8;
    public static final int ATTRS_118_INDEX_9 = 9;
    public static final int ATTRS_118_INDEX_10 = 10;
    public static final int ATTRS_118_INDEX_12 = 12;
    public static final int ATTRS_118_INDEX_14 = 14;
    public static final int[] ATTRS_118 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968977, 2130968986, 2130969504, 2130969532
    };

    /**
     * The single position of ATTRS_119.
     */
    public static final int ATTRS_119_INDEX_0 = 0;
    public static final int[] ATTRS_119 = {
            2130969530
    };

    /**
     * Constants for ATTRS_120's sixty-five values name positions 0 to 54 and 57 to 64. Positions
     * 55 and 56, which hold 2130969378 and 2130969381, have no constant, as in ATTRS_68.
     */
    public static final int ATTRS_120_INDEX_0 = 0;
    public static final int ATTRS_120_INDEX_1 = 1;
    public static final int ATTRS_120_INDEX_2 = 2;
    public static final int ATTRS_120_INDEX_3 = 3;
    public static final int ATTRS_120_INDEX_4 = 4;
    public static final int ATTRS_120_INDEX_5 = 5;
    public static final int ATTRS_120_INDEX_6 = 6;
    public static final int ATTRS_120_INDEX_7 = 7;
    public static final int ATTRS_120_INDEX_8 = 8;
    public static final int ATTRS_120_INDEX_9 = 9;
    public static final int ATTRS_120_INDEX_10 = 10;
    public static final int ATTRS_120_INDEX_11 = 11;
    public static final int ATTRS_120_INDEX_12 = 12;
    public static final int ATTRS_120_INDEX_13 = 13;
    public static final int ATTRS_120_INDEX_14 = 14;
    public static final int ATTRS_120_INDEX_15 = 15;
    public static final int ATTRS_120_INDEX_16 = 16;
    public static final int ATTRS_120_INDEX_17 = 17;
    public static final int ATTRS_120_INDEX_18 = 18;
    public static final int ATTRS_120_INDEX_19 = 19;
    public static final int ATTRS_120_INDEX_20 = 20;
    public static final int ATTRS_120_INDEX_21 = 21;
    public static final int ATTRS_120_INDEX_22 = 22;
    public static final int ATTRS_120_INDEX_23 = 23;
    public static final int ATTRS_120_INDEX_24 = 24;
    public static final int ATTRS_120_INDEX_25 = 25;
    public static final int ATTRS_120_INDEX_26 = 26;
    public static final int ATTRS_120_INDEX_27 = 27;
    public static final int ATTRS_120_INDEX_28 = 28;
    public static final int ATTRS_120_INDEX_29 = 29;
    public static final int ATTRS_120_INDEX_30 = 30;
    public static final int ATTRS_120_INDEX_31 = 31;
    public static final int ATTRS_120_INDEX_32 = 32;
    public static final int ATTRS_120_INDEX_33 = 33;
    public static final int ATTRS_120_INDEX_34 = 34;
    public static final int ATTRS_120_INDEX_35 = 35;
    public static final int ATTRS_120_INDEX_36 = 36;
    public static final int ATTRS_120_INDEX_37 = 37;
    public static final int ATTRS_120_INDEX_38 = 38;
    public static final int ATTRS_120_INDEX_39 = 39;
    public static final int ATTRS_120_INDEX_40 = 40;
    public static final int ATTRS_120_INDEX_41 = 41;
    public static final int ATTRS_120_INDEX_42 = 42;
    public static final int ATTRS_120_INDEX_43 = 43;
    public static final int ATTRS_120_INDEX_44 = 44;
    public static final int ATTRS_120_INDEX_45 = 45;
    public static final int ATTRS_120_INDEX_46 = 46;
    public static final int ATTRS_120_INDEX_47 = 47;
    public static final int ATTRS_120_INDEX_48 = 48;
    public static final int ATTRS_120_INDEX_49 = 49;
    public static final int ATTRS_120_INDEX_50 = 50;
    public static final int ATTRS_120_INDEX_51 = 51;
    public static final int ATTRS_120_INDEX_52 = 52;
    public static final int ATTRS_120_INDEX_53 = 53;
    public static final int ATTRS_120_INDEX_54 = 54;
    public static final int ATTRS_120_INDEX_57 = 57;
    public static final int ATTRS_120_INDEX_58 = 58;
    public static final int ATTRS_120_INDEX_59 = 59;
    public static final int ATTRS_120_INDEX_60 = 60;
    public static final int ATTRS_120_INDEX_61 = 61;
    public static final int ATTRS_120_INDEX_62 = 62;
    public static final int ATTRS_120_INDEX_63 = 63;
    public static final int ATTRS_120_INDEX_64 = 64;
    /**
     * Example: ATTRS_120_INDEX_57 is 57 and selects 2130969410. Inserting a value anywhere before
     * it would move that number to 58 and leave the constant pointing at the wrong element.
     */
    public static final int[] ATTRS_120 = {
            16842766, 16842906, 16843039, 16843071, 16843088, 2130968681, 2130968682, 2130968683, 2130968684,
            2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968849,
            2130968850, 2130968851, 2130968852, 2130968853, 2130968854, 2130968914, 2130968915, 2130968916,
            2130968917, 2130968918, 2130968919, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927,
            2130968928, 2130968929, 2130968932, 2130968998, 2130968999, 2130969000, 2130969001, 2130969006,
            2130969007, 2130969008, 2130969009, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969327, 2130969328, 2130969329, 2130969335, 2130969336, 2130969337, 2130969378, 2130969381,
            2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969434, 2130969435, 2130969436
    };

    /**
     * All three positions of ATTRS_121.
     */
    public static final int ATTRS_121_INDEX_0 = 0;
    public static final int ATTRS_121_INDEX_1 = 1;
    public static final int ATTRS_121_INDEX_2 = 2;
    public static final int[] ATTRS_121 = {
            16842804, 2130968920, 2130968921
    };

    /**
     * Thirty values, positions 0 to 29, with no named positions. Positions 5 to 10 hold 2130968821
     * to 2130968826, as positions 3 to 8 of ATTRS_1 do.
     */
    public static final int[] ATTRS_122 = {
            16842927, 16843072, 2130968699, 2130968782, 2130968783, 2130968821, 2130968822, 2130968823,
            2130968824, 2130968825, 2130968826, 2130969157, 2130969158, 2130969205, 2130969213, 2130969285,
            2130969286, 2130969333, 2130969429, 2130969431, 2130969432, 2130969557, 2130969561, 2130969562,
            2130969563, 2130969564, 2130969565, 2130969566, 2130969567, 2130969568
    };

    /**
     * Seven values. The last, 2130968655, is the only one not below 2130968576.
     */
    public static final int[] ATTRS_123 = {
            16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968655
    };

    /**
     * Eleven values. Positions 0 to 8 are consecutive, so position i there holds 16843552 + i.
     */
    public static final int[] ATTRS_124 = {
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840
    };

    /**
     * Eleven values, positions 0 to 10, with no named positions.
     */
    public static final int[] ATTRS_125 = {
            16842960, 2130968645, 2130968813, 2130968814, 2130968903, 2130969072, 2130969238, 2130969319,
            2130969409, 2130969595, 2130969597
    };

    /**
     * Five values. Positions 1 to 4 are consecutive from 2130969352.
     */
    public static final int[] ATTRS_126 = {
            2130968816, 2130969352, 2130969353, 2130969354, 2130969355
    };

    /**
     * Five values, positions 0 to 4, with no named positions.
     */
    public static final int[] ATTRS_127 = {
            16842752, 16842970, 2130969305, 2130969308, 2130969534
    };

    /**
     * Three values. The last two also sit at positions 4 and 5 of ATTRS_108.
     */
    public static final int[] ATTRS_128 = {
            16842964, 2130968655, 2130968656
    };

    /**
     * A single value, which also opens ATTRS_35, ATTRS_36, ATTRS_38 and ATTRS_60.
     */
    public static final int[] ATTRS_129 = {
            16842948
    };

    /**
     * Three values. The last two are consecutive numbers at positions 1 and 2.
     */
    public static final int[] ATTRS_130 = {
            16842960, 16842994, 16842995
    };
}
