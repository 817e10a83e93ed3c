/*
 * Groups the callback interfaces that callers implement to receive results: a list of selected
 * string pairs, a set of price settings, or a load error text.
 */
package tj.somon.somontj.model;

import java.util.ArrayList;

import tj.somon.somontj.AlertDialogFactory;

/**
 * Общие интерфейсы
 */
public class Interfaces {
    /**
     * Слушатель на выбор пунктов
     */
    public interface onMultipleChoiceClickListener {
        // выбранный лист
        void onClick(final ArrayList<AlertDialogFactory.StringPair> arrayList);
    }

    /**
     * Hands back every price option in one call; the price arrives as a String, not a number.
     */
    public interface onSetPriceCallback {
        void setPriceCallback(boolean isNegotiable, boolean isFree, boolean isExchange, boolean isHot, String currencyShortName,
                              int currencyId, boolean isVerified, String price, String prePriceText);
    }


    public interface onLoadListener {
        /**
         * The only method here, so this listener reports failures only.
         */
        void onError(String errorText);
    }
}
