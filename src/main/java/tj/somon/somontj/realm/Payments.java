/*
 * Replaces the stored Payment rows with those parsed from a JSON array, all inside one Realm write
 * transaction that the method begins and commits itself. Each array element is mapped field by
 * field onto a new Payment, and an entry that fails to parse is logged and dropped instead of
 * aborting the batch.
 */
package tj.somon.somontj.realm;

import androidx.annotation.NonNull;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import tj.somon.somontj.model.Payment;

public final class Payments {

    private Payments() {
    }

    public static void parseAndStore(@NonNull final JSONArray jsonArray, @NonNull final Realm realm) {
        realm.beginTransaction();
        // Clearing first means payments missing from the new array do not survive, and an empty
        // array leaves no payments.
        realm.delete(Payment.class);
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject object = jsonArray.getJSONObject(i);
                final Payment payment = new Payment();

                payment.setPk(object.getInt("pk"));
                payment.setDate(object.getString("date"));
                payment.setName(object.getString("name"));
                payment.setTransferType(object.getString("transfer_type"));
                // pay_system may be absent or JSON null, and then its setter is skipped.
                if (object.has("pay_system") && !object.isNull("pay_system"))
                    payment.setPaySystem(object.getInt("pay_system"));
                payment.setPaySystemName(object.getString("pay_system_name"));
                payment.setUser(object.getInt("user"));
                payment.setTotal(object.getString("total"));
                payment.setBalanceBefore(object.getString("balance_before"));
                payment.setBalanceAfter(object.getString("balance_after"));
                payment.setStatus(object.getString("status"));
                payment.setStatusString(object.getString("status_str"));
                payment.setAdvertUrl(object.getString("advert_url"));

                // A missing or non-numeric advert_id stores null instead of failing the entry.
                if(object.has("advert_id")) {
                    try {
                        payment.setAdvertId(object.getLong("advert_id"));
                    } catch (JSONException e) {
                        payment.setAdvertId(null);
                        Timber.d(e, "AdItem saveMyAdsFromJson");
                    }
                } else {
                    payment.setAdvertId(null);
                }

                // Reached only when every required field parsed, so no half-filled payment is
                // written.
                realm.copyToRealmOrUpdate(payment);

            } catch (JSONException e) {
                Timber.d("AdItem saveMyAdsFromJson " + e.getMessage());
            }
        }
        realm.commitTransaction();
    }
}
