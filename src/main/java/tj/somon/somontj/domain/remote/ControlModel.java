/*
 * Gson model of one control sent by the server: a name, a visibility flag, info text, an action
 * string and an optional popup, exposed through getters.
 */
package tj.somon.somontj.domain.remote;

import com.google.gson.annotations.SerializedName;

public class ControlModel {
    @SerializedName("show_discount_btn")
    private boolean showDiscount;
    @SerializedName("name")
    private String name;
    /**
     * A missing show key leaves this false, so getShow() then reports the control as hidden.
     */
    @SerializedName("show")
    private boolean show;
    @SerializedName("info")
    private String info;
    @SerializedName("action")
    private String action;
    @SerializedName("popup")
    private Popup popup;


    public String getInfo() {
        return info;
    }


    public String getName() {
        return name;
    }


    public Popup getPopup() {
        return popup;
    }


    public boolean getShow() {
        return show;
    }


    public String getAction() {
        return action;
    }

}
