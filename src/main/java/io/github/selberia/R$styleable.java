/*
 * Holds fixed int arrays, one per named group, plus six index constants into the MaskedEditText
 * array. Every array field is a blank final that the static initializer assigns exactly once, so
 * all are set as soon as the class loads and none can be pointed elsewhere afterwards. Several
 * groups reuse the same numbers at different positions, so a position is meaningful only for the
 * array it was computed for. The class has no methods and no other state.
 */
package io.github.selberia;

public final class R$styleable {
    /**
     * Declared without initializers, so Java requires each of these to be assigned exactly once in
     * the static block below; a missing or second assignment fails to compile.
     */
    public static final int[] ActionBar;
    public static final int[] ActionBarLayout;
    public static final int[] ActionMenuItemView;
    public static final int[] ActionMenuView;
    public static final int[] ActionMode;
    public static final int[] ActivityChooserView;
    public static final int[] AlertDialog;
    public static final int[] AnimatedStateListDrawableCompat;
    public static final int[] AnimatedStateListDrawableItem;
    public static final int[] AnimatedStateListDrawableTransition;
    public static final int[] AppCompatEmojiHelper;
    public static final int[] AppCompatImageView;
    public static final int[] AppCompatSeekBar;
    public static final int[] AppCompatTextHelper;
    public static final int[] AppCompatTextView;
    public static final int[] AppCompatTheme;
    public static final int[] ButtonBarLayout;
    public static final int[] Capability;
    public static final int[] CheckedTextView;
    public static final int[] ColorStateListItem;
    public static final int[] CompoundButton;
    public static final int[] DrawerArrowToggle;
    public static final int[] FontFamily;
    public static final int[] FontFamilyFont;
    public static final int[] Fragment;
    public static final int[] FragmentContainerView;
    public static final int[] GradientColor;
    public static final int[] GradientColorItem;
    public static final int[] LinearLayoutCompat;
    public static final int[] LinearLayoutCompat_Layout;
    public static final int[] ListPopupWindow;
    /**
     * Six elements long; the MaskedEditText_ constants that follow are positions in this array,
     * not values taken from it.
     */
    public static final int[] MaskedEditText;
    /**
     * Position 0 selects the first element, 2130968640. The six constants run 0 to 5 in the same
     * order as the array, so inserting or reordering an element means renumbering every constant
     * after it.
     */
    public static final int MaskedEditText_allowed_chars = 0;
    public static final int MaskedEditText_char_representation = 1;
    public static final int MaskedEditText_denied_chars = 2;
    public static final int MaskedEditText_enable_ime_action = 3;
    public static final int MaskedEditText_keep_hint = 4;
    /**
     * Position 5 is the last valid index, and 6 or more would raise
     * ArrayIndexOutOfBoundsException. Traced through: MaskedEditText[MaskedEditText_mask] is
     * mask_editor[5], which is 2130969753.
     */
    public static final int MaskedEditText_mask = 5;
    public static final int[] MaterialEditText;
    public static final int[] MenuGroup;
    public static final int[] MenuItem;
    public static final int[] MenuView;
    public static final int[] PopupWindow;
    public static final int[] PopupWindowBackgroundState;
    public static final int[] RecycleListView;
    public static final int[] SearchView;
    public static final int[] Spinner;
    public static final int[] StateListDrawable;
    public static final int[] StateListDrawableItem;
    public static final int[] SwitchCompat;
    public static final int[] TextAppearance;
    public static final int[] Toolbar;
    public static final int[] View;
    public static final int[] ViewBackgroundHelper;
    public static final int[] ViewStubCompat;
    
    static {
        // Fields are assigned in an order different from their declaration order; since no array
        // refers to another, the order has no effect on the result.
        final int[] mask_editor = { 2130968640, 2130968809, 2130969102, 2130969177, 2130969458, 2130969753 };
        MaskedEditText = mask_editor;
        // Three elements: one value in the lower range near sixteen million, then two adjacent
        // values in the higher range, the first of which, 2130968685, also appears in SearchView.
        final int[] viewBackgroundHelperAttrs = { 16842964, 2130968685, 2130968686 };
        ViewBackgroundHelper = viewBackgroundHelperAttrs;
        final int[] viewStubCompatAttrs = { 16842960, 16842994, 16842995 };
        ViewStubCompat = viewStubCompatAttrs;
        final int[] appCompatImageViewAttrs = { 16843033, 2130970250, 2130970462, 2130970463 };
        AppCompatImageView = appCompatImageViewAttrs;
        final int[] appCompatSeekBarAttrs = { 16843074, 2130970454, 2130970455, 2130970456 };
        AppCompatSeekBar = appCompatSeekBarAttrs;
        final int[] appCompatTextHelperAttrs = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        AppCompatTextHelper = appCompatTextHelperAttrs;
        // Twenty-two elements. Four of its values, 2130969305, 2130969315, 2130970351 and
        // 2130970423, are also the last four of TextAppearance, sitting at indexes 16, 17, 20 and
        // 21 here but 12 to 15 there.
        final int[] appCompatTextViewAttrs = { 16842804, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130969145, 2130969146, 2130969147, 2130969148, 2130969150, 2130969151, 2130969152, 2130969153, 2130969174, 2130969264, 2130969305, 2130969315, 2130969473, 2130969567, 2130970351, 2130970423 };
        AppCompatTextView = appCompatTextViewAttrs;
        // Eight consecutive values, 2130969306 through 2130969313, so each element equals the
        // first value plus its index; index 3, for example, holds 2130969309.
        final int[] fontFamilyAttrs = { 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313 };
        FontFamily = fontFamilyAttrs;
        // Ten elements; 2130969315 sits here at index 7 and also occurs in AppCompatTextView and
        // TextAppearance.
        final int[] fontFamilyFontAttrs = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969304, 2130969314, 2130969315, 2130969316, 2130970530 };
        FontFamilyFont = fontFamilyFontAttrs;
        // The longest array in the class. Its first two elements come from the lower range and
        // every later one from the higher range.
        final int[] appCompatThemeAttrs = { 16842839, 16842926, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968618, 2130968633, 2130968634, 2130968635, 2130968636, 2130968664, 2130968731, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968771, 2130968772, 2130968813, 2130968824, 2130968889, 2130968890, 2130968891, 2130968895, 2130968896, 2130968897, 2130968898, 2130968924, 2130968926, 2130968948, 2130969000, 2130969105, 2130969106, 2130969107, 2130969121, 2130969126, 2130969158, 2130969159, 2130969162, 2130969163, 2130969164, 2130969372, 2130969394, 2130969571, 2130969572, 2130969573, 2130969574, 2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584, 2130969585, 2130969987, 2130969988, 2130969989, 2130970026, 2130970028, 2130970051, 2130970053, 2130970054, 2130970055, 2130970117, 2130970120, 2130970121, 2130970122, 2130970230, 2130970231, 2130970306, 2130970386, 2130970388, 2130970389, 2130970390, 2130970392, 2130970393, 2130970394, 2130970395, 2130970410, 2130970412, 2130970483, 2130970484, 2130970487, 2130970488, 2130970553, 2130970574, 2130970575, 2130970576, 2130970577, 2130970578, 2130970579, 2130970580, 2130970581, 2130970582, 2130970583 };
        AppCompatTheme = appCompatThemeAttrs;
        final int[] buttonBarLayoutAttrs = { 2130968639 };
        ButtonBarLayout = buttonBarLayoutAttrs;
        // Twenty-nine elements. Positions 3 to 8 hold the consecutive run 2130968984 to
        // 2130968989, which Toolbar holds at positions 5 to 10.
        final int[] actionBarAttrs = { 2130968675, 2130968683, 2130968684, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130969073, 2130969110, 2130969116, 2130969165, 2130969350, 2130969358, 2130969372, 2130969373, 2130969380, 2130969405, 2130969436, 2130969588, 2130969953, 2130970027, 2130970042, 2130970043, 2130970290, 2130970295, 2130970465, 2130970480 };
        ActionBar = actionBarAttrs;
        final int[] actionBarLayoutAttrs = { 16842931 };
        ActionBarLayout = actionBarLayoutAttrs;
        final int[] actionMenuItemViewAttrs = { 16843071 };
        ActionMenuItemView = actionMenuItemViewAttrs;
        // An empty array rather than null, so code that reads its length or loops over it sees
        // zero items instead of a NullPointerException.
        ActionMenuView = new int[0];
        // Six elements, five of which also occur in ActionBar; only 2130968871 is found here
        // alone. Index 2 here is that value, while ActionBar's index 2 is 2130968684.
        final int[] actionModeAttrs = { 2130968675, 2130968683, 2130968871, 2130969350, 2130970295, 2130970480 };
        ActionMode = actionModeAttrs;
        final int[] activityChooserViewAttrs = { 2130969203, 2130969413 };
        ActivityChooserView = activityChooserViewAttrs;
        final int[] alertDialogAttrs = { 16842994, 2130968765, 2130968768, 2130969575, 2130969576, 2130969948, 2130970184, 2130970206 };
        AlertDialog = alertDialogAttrs;
        final int[] animatedStateListDrawableCompatAttrs = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        AnimatedStateListDrawableCompat = animatedStateListDrawableCompatAttrs;
        final int[] animatedStateListDrawableItemAttrs = { 16842960, 16843161 };
        AnimatedStateListDrawableItem = animatedStateListDrawableItemAttrs;
        final int[] animatedStateListDrawableTransitionAttrs = { 16843161, 16843849, 16843850, 16843851 };
        AnimatedStateListDrawableTransition = animatedStateListDrawableTransitionAttrs;
        // Also an empty, non-null array, like ActionMenuView.
        AppCompatEmojiHelper = new int[0];
        final int[] capabilityAttrs = { 2130970050, 2130970170 };
        Capability = capabilityAttrs;
        final int[] checkedTextViewAttrs = { 16843016, 2130968810, 2130968811, 2130968812 };
        CheckedTextView = checkedTextViewAttrs;
        final int[] colorStateListItemAttrs = { 16843173, 16843551, 16844359, 2130968641, 2130969462 };
        ColorStateListItem = colorStateListItemAttrs;
        final int[] compoundButtonAttrs = { 16843015, 2130968762, 2130968774, 2130968775 };
        CompoundButton = compoundButtonAttrs;
        final int[] drawerArrowToggleAttrs = { 2130968658, 2130968659, 2130968705, 2130968888, 2130969149, 2130969325, 2130970229, 2130970435 };
        DrawerArrowToggle = drawerArrowToggleAttrs;
        // Fragment and FragmentContainerView share 16842755 and 16842961, but 16842961 is index 2
        // here and index 1 there, so an index computed for one cannot be used on the other.
        final int[] fragmentAttrs = { 16842755, 16842960, 16842961 };
        Fragment = fragmentAttrs;
        final int[] fragmentContainerViewAttrs = { 16842755, 16842961 };
        FragmentContainerView = fragmentContainerViewAttrs;
        final int[] linearLayoutCompatAttrs = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969116, 2130969124, 2130969832, 2130970179 };
        LinearLayoutCompat = linearLayoutCompatAttrs;
        final int[] linearLayoutCompatLayoutAttrs = { 16842931, 16842996, 16842997, 16843137 };
        LinearLayoutCompat_Layout = linearLayoutCompatLayoutAttrs;
        final int[] listPopupWindowAttrs = { 16843436, 16843437 };
        ListPopupWindow = listPopupWindowAttrs;
        final int[] menuGroupAttrs = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        MenuGroup = menuGroupAttrs;
        // Twenty-three elements: thirteen in the lower range followed by ten in the higher range.
        // MenuGroup repeats four of the lower ones, while its 16843232 occurs nowhere else.
        final int[] menuItemAttrs = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968642, 2130968983, 2130969387, 2130969388, 2130969964, 2130970174, 2130970490 };
        MenuItem = menuItemAttrs;
        final int[] menuViewAttrs = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130970034, 2130970283 };
        MenuView = menuViewAttrs;
        final int[] popupWindowAttrs = { 16843126, 16843465, 2130969975 };
        PopupWindow = popupWindowAttrs;
        final int[] popupWindowBackgroundStateAttrs = { 2130970263 };
        PopupWindowBackgroundState = popupWindowBackgroundStateAttrs;
        final int[] recycleListViewAttrs = { 2130969978, 2130969985 };
        RecycleListView = recycleListViewAttrs;
        // Twenty-nine elements, the same count as ActionBar: seven in the lower range and
        // twenty-two in the higher range.
        final int[] searchViewAttrs = { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968647, 2130968648, 2130968666, 2130968674, 2130968685, 2130968864, 2130968956, 2130969096, 2130969327, 2130969348, 2130969357, 2130969389, 2130969480, 2130970048, 2130970049, 2130970114, 2130970115, 2130970116, 2130970289, 2130970301, 2130970543, 2130970559 };
        SearchView = searchViewAttrs;
        final int[] spinnerAttrs = { 16842930, 16843126, 16843131, 16843362, 2130970027 };
        Spinner = spinnerAttrs;
        // Holds the same six values in the same order as AnimatedStateListDrawableCompat, but it
        // is a separate array object, so the two fields are never the same reference.
        final int[] stateListDrawableAttrs = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        StateListDrawable = stateListDrawableAttrs;
        // Its single element, 16843161, is also index 1 of AnimatedStateListDrawableItem and index
        // 0 of AnimatedStateListDrawableTransition.
        final int[] stateListDrawableItemAttrs = { 16843161 };
        StateListDrawableItem = stateListDrawableItemAttrs;
        final int[] switchCompatAttrs = { 16843044, 16843045, 16843074, 2130970183, 2130970243, 2130970304, 2130970305, 2130970307, 2130970446, 2130970447, 2130970448, 2130970496, 2130970518, 2130970519 };
        SwitchCompat = switchCompatAttrs;
        // Sixteen elements. The lower-range values are not contiguous; for example, 16842904 is
        // followed by 16842906.
        final int[] textAppearanceAttrs = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969305, 2130969315, 2130970351, 2130970423 };
        TextAppearance = textAppearanceAttrs;
        // Thirty elements. Like LinearLayoutCompat it begins with 16842927, and it repeats
        // ActionBar's six-value run 2130968984 to 2130968989.
        final int[] toolbarAttrs = { 16842927, 16843072, 2130968763, 2130968872, 2130968873, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130969588, 2130969590, 2130969820, 2130969833, 2130969950, 2130969951, 2130970027, 2130970290, 2130970293, 2130970294, 2130970465, 2130970469, 2130970470, 2130970471, 2130970472, 2130970473, 2130970474, 2130970477, 2130970478 };
        Toolbar = toolbarAttrs;
        // Five elements; 16842970 also appears in SearchView at index 1.
        final int[] viewAttrs = { 16842752, 16842970, 2130969980, 2130969983, 2130970434 };
        View = viewAttrs;
        // Twelve elements, all from the lower range. GradientColorItem below shares its first
        // value, 16843173, with ColorStateListItem.
        final int[] gradientColorAttrs = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        GradientColor = gradientColorAttrs;
        final int[] gradientColorItemAttrs = { 16843173, 16844052 };
        GradientColorItem = gradientColorItemAttrs;
        // Thirty-one consecutive values, so index i holds 2130969836 + i; index 30 holds
        // 2130969866, the last.
        final int[] materialEditTextAttrs = { 2130969836, 2130969837, 2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969847, 2130969848, 2130969849, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866 };
        MaterialEditText = materialEditTextAttrs;
    }
}
