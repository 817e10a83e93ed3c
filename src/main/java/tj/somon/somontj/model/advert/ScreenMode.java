/*
 * Screen identifiers carrying integer indexes; valueOf(int) returns the first declared constant
 * whose index matches.
 */
package tj.somon.somontj.model.advert;

public enum ScreenMode {
    FEATURE(0), YOUTUBE(1), REF_LINK(9), CONTACT(2), TITLE_DESC(3), DESC(4),PRICE(5),PHOTO(6),PANORAMA(9),VIRTUAL_TOUR(7), DELIVERY(8), LOCATION(9);

    private int index;


    ScreenMode(int i) {
        index=i;
    }

    public int getIndex(){return index;}

    /**
     * Several constants share index 9, so valueOf(9) returns REF_LINK. An unmatched index gives
     * FEATURE.
     */
    public static ScreenMode valueOf(int index) {
        for(ScreenMode screenMode:ScreenMode.values()){
            if(screenMode.getIndex()==index)return screenMode;
        }
        return FEATURE;
    }
}
