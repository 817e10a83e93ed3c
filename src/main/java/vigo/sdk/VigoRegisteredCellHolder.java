/*
 * Tracks the cell the device is registered on: a radio type code (0x01 GSM, 0x02 WCDMA, 0x03 LTE,
 * 0x04 NR), its identity values and a binary buffer of signal-strength samples. hasChanged
 * compares a fresh CellInfo against the stored identity. handover overwrites the identity from
 * that CellInfo, clears the buffer and writes the first sample. appendSignal then adds samples
 * only when the strength differs from the last one written. asInactive and asActive move the
 * buffered samples and core identity into a new holder with the matching flag, leaving this
 * holder's buffer empty.
 */
package vigo.sdk;

import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthWcdma;

import com.velvinex.domain.Log;
import com.velvinex.domain.VigoBinaryBuffer;

import java.util.ArrayList;
import java.util.List;

class VigoRegisteredCellHolder {
    /**
     * Radio type code set by handover; -1 until the first handover, so hasChanged reports a change
     * for any recognised cell type before that.
     */
    byte type;
    /**
     * Integer.MAX_VALUE when the operator code string is null or not numeric; mnc follows the same
     * rule.
     */
    int mcc;
    int mnc;
    /**
     * Holds the LAC for GSM and WCDMA and the TAC for LTE and NR.
     */
    int area;
    /**
     * A long because the NR cell identity returned by getNci is a long.
     */
    long cellId;

    int rfcn;
    List<String> plms;
    int[] bands;
    short bsic;
    short pscPci;
    int bandwidth;

    /**
     * Created on first use in appendSignal and reused afterwards; reset rather than replaced on
     * handover.
     */
    VigoBinaryBuffer signalList;
    boolean isActive;
    /**
     * Number of samples written since the last reset; zero forces the next sample to be written
     * whatever lastSignalStrenth holds.
     */
    private int signals;
    /**
     * Last sample written, compared with equals to skip repeated readings; it is not cleared when
     * the buffer is reset.
     */
    private CellSignalStrength lastSignalStrenth;

    VigoRegisteredCellHolder() {
        type = -1;
        mcc = -1;
        mnc = -1;
        area = -1;
        cellId = -1;

        rfcn = -1;
        plms = new ArrayList<>();
        bands = new int[0];
        bsic = -1;
        pscPci = -1;
        bandwidth = -1;

        signalList = null;
        isActive = true;
        signals = 0;
    }


    /**
     * Returns true if the type code or any of MCC, MNC, area or cell id differs from the stored
     * values. CellInfo subtypes not matched here, including NR below Android Q, return false, so
     * they never register as a change.
     */
    boolean hasChanged(CellInfo currentCellInfo) {
        if (currentCellInfo instanceof CellInfoGsm) {
            CellIdentityGsm currentCellCation = ((CellInfoGsm) currentCellInfo).getCellIdentity();
            return type != 0x01 ||
                    currentCellCation.getMcc() != mcc ||
                    currentCellCation.getMnc() != mnc ||
                    currentCellCation.getLac() != area ||
                    currentCellCation.getCid() != cellId;
        } else if (currentCellInfo instanceof CellInfoWcdma) {
            CellIdentityWcdma currentCellCation = ((CellInfoWcdma) currentCellInfo).getCellIdentity();
            return type != 0x02 ||
                    currentCellCation.getMcc() != mcc ||
                    currentCellCation.getMnc() != mnc ||
                    currentCellCation.getLac() != area ||
                    currentCellCation.getCid() != cellId;
        } else if (currentCellInfo instanceof CellInfoLte) {
            CellIdentityLte currentCellCation = ((CellInfoLte) currentCellInfo).getCellIdentity();
            return type != 0x03 ||
                    currentCellCation.getMcc() != mcc ||
                    currentCellCation.getMnc() != mnc ||
                    currentCellCation.getTac() != area ||
                    currentCellCation.getCi() != cellId;
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && currentCellInfo instanceof CellInfoNr) {
            CellIdentityNr currentCellCation = (CellIdentityNr) ((CellInfoNr) currentCellInfo).getCellIdentity();
            int currentMcc;
            int currentMnc;
            try {
                // NR exposes MCC and MNC only as strings; Integer.valueOf throws
                // NumberFormatException for null as well as for non-numeric text, so both cases
                // end in the catch.
                currentMcc = Integer.valueOf(currentCellCation.getMccString());
                currentMnc = Integer.valueOf(currentCellCation.getMncString());
            } catch (NumberFormatException exception) {
                // Same sentinel that handover stores, so a cell whose codes cannot be parsed
                // compares equal to itself instead of reporting a change on every call.
                currentMcc = Integer.MAX_VALUE;
                currentMnc = Integer.MAX_VALUE;
            }
            return type != 0x04 ||
                    currentMcc != mcc ||
                    currentMnc != mnc ||
                    currentCellCation.getTac() != area ||
                    currentCellCation.getNci() != cellId;
        }
        return false;
    }

    /**
     * The switch picks its branch from the stored type, not from the class of info, so info must
     * be of the radio type set by the last handover. A ClassCastException from a mismatch is
     * caught below and discards the whole buffer.
     */
    void appendSignal(CellInfo info, long timeStamp) {
        final int SDK_INT = android.os.Build.VERSION.SDK_INT;
        if (signalList == null) {
            signalList = VigoBinaryBuffer.getObject();
            // Tag 0 is set only when the buffer is first obtained; reset is used everywhere else.
            signalList.setTag((short) 0);
            signals = 0;
        }
        try {
            // only record a signal sample when it differs from the previous one
            switch (type) {
                case 0x01: {
                    // The signals == 0 test ensures the first sample after a reset is written even
                    // when it equals the stale lastSignalStrenth.
                    if (signals == 0 || !((CellInfoGsm) info).getCellSignalStrength().equals(lastSignalStrenth)) {
                        signals++;
                        lastSignalStrenth = ((CellInfoGsm) info).getCellSignalStrength();
                        config.vigo.vigoCellInfoExtractor.fillCellStrengthGsm((CellSignalStrengthGsm) lastSignalStrenth, signalList, false, timeStamp);
                    }
                    break;
                }
                case 0x02: {
                    if (signals == 0 || !((CellInfoWcdma) info).getCellSignalStrength().equals(lastSignalStrenth)) {
                        signals++;
                        lastSignalStrenth = ((CellInfoWcdma) info).getCellSignalStrength();
                        config.vigo.vigoCellInfoExtractor.fillCellStrengthWcdma((CellSignalStrengthWcdma) lastSignalStrenth, signalList, false, timeStamp);
                    }
                    break;
                }
                case 0x03: {
                    if (signals == 0 || !((CellInfoLte) info).getCellSignalStrength().equals(lastSignalStrenth)) {
                        signals++;
                        lastSignalStrenth = ((CellInfoLte) info).getCellSignalStrength();
                        config.vigo.vigoCellInfoExtractor.fillCellStrengthLte((CellSignalStrengthLte) lastSignalStrenth, signalList, false, timeStamp);
                    }
                    break;
                }
                case 0x04: {
                    // CellInfoNr and CellSignalStrengthNr need Android Q, so below it NR samples
                    // are silently skipped.
                    if (SDK_INT < Build.VERSION_CODES.Q) break;
                    if (signals == 0 || !((CellInfoNr) info).getCellSignalStrength().equals(lastSignalStrenth)) {
                        signals++;
                        lastSignalStrenth = ((CellInfoNr) info).getCellSignalStrength();
                        config.vigo.vigoCellInfoExtractor.fillCellStrengthNr((CellSignalStrengthNr) lastSignalStrenth, signalList, false, timeStamp);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure drops every buffered sample, not only the current one, and restarts the
            // count.
            signalList.reset();
            signals = 0;
        } finally {
            // Runs on every path, so the stored length matches the content after a write, a skip
            // or a reset.
            signalList.updateLength();
        }
    }

    /**
     * Does nothing for null. Fields this radio type does not set, such as pscPci, bandwidth, bands
     * or bsic, keep the values left by the previous cell.
     */
    void handover(CellInfo currentCellInfo, long timeStamp) {
        final int SDK_INT = android.os.Build.VERSION.SDK_INT;
        if (currentCellInfo != null) {
            // Clears samples of the previous cell so the buffer only ever describes the current
            // one.
            if (signalList != null) {
                signalList.reset();
                signals = 0;
            }
            if (currentCellInfo instanceof CellInfoGsm) {
                CellIdentityGsm currentCellCation = ((CellInfoGsm) currentCellInfo).getCellIdentity();
                Log.d("VigoRegisteredCellHolder", "handover on GSM: " + currentCellCation.toString());
                type = 0x01;
                // Below Android P the numeric getters are used. From P on, the string getters are
                // parsed, and a null or non-numeric value gives Integer.MAX_VALUE.
                if (SDK_INT < Build.VERSION_CODES.P) {
                    mcc = currentCellCation.getMcc();
                    mnc = currentCellCation.getMnc();
                } else {
                    try {
                        mcc = currentCellCation.getMccString() != null ? Integer.parseInt(currentCellCation.getMccString()) : Integer.MAX_VALUE;
                        mnc = currentCellCation.getMncString() != null ? Integer.parseInt(currentCellCation.getMncString()) : Integer.MAX_VALUE;
                    } catch (NumberFormatException exception) {
                        mcc = Integer.MAX_VALUE;
                        mnc = Integer.MAX_VALUE;
                    }
                }
                area = currentCellCation.getLac();
                cellId = currentCellCation.getCid();

                rfcn = currentCellCation.getArfcn();
                plms = new ArrayList<>();
                // Additional PLMNs are only available from Android R; earlier versions get an
                // empty list.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    plms = new ArrayList<>(currentCellCation.getAdditionalPlmns());
                } else {
                    plms = new ArrayList<>();
                }
                bsic = (short) currentCellCation.getBsic();
                // signals was reset above, so this first sample is always written when a buffer
                // existed.
                appendSignal(currentCellInfo, timeStamp);

            } else if (currentCellInfo instanceof CellInfoWcdma) {
                CellIdentityWcdma currentCellCation = ((CellInfoWcdma) currentCellInfo).getCellIdentity();
                Log.d("VigoRegisteredCellHolder", "handover on WCDMA: " + currentCellCation.toString());
                type = 0x02;
                if (SDK_INT < Build.VERSION_CODES.P) {
                    mcc = currentCellCation.getMcc();
                    mnc = currentCellCation.getMnc();
                } else {
                    try {
                        mcc = currentCellCation.getMccString() != null ? Integer.parseInt(currentCellCation.getMccString()) : Integer.MAX_VALUE;
                        mnc = currentCellCation.getMncString() != null ? Integer.parseInt(currentCellCation.getMncString()) : Integer.MAX_VALUE;
                    } catch (NumberFormatException exception) {
                        mcc = Integer.MAX_VALUE;
                        mnc = Integer.MAX_VALUE;
                    }
                }
                area = currentCellCation.getLac();
                cellId = currentCellCation.getCid();

                rfcn = currentCellCation.getUarfcn();
                pscPci = (short) currentCellCation.getPsc();
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    plms = new ArrayList<>(currentCellCation.getAdditionalPlmns());
                }else{
                    plms = new ArrayList<>();
                }
                appendSignal(currentCellInfo, timeStamp);

            } else if (currentCellInfo instanceof CellInfoLte) {
                CellIdentityLte currentCellCation = ((CellInfoLte) currentCellInfo).getCellIdentity();
                Log.d("VigoRegisteredCellHolder", "handover on LTE: " + currentCellCation.toString());
                type = 0x03;
                if (SDK_INT < Build.VERSION_CODES.P) {
                    mcc = currentCellCation.getMcc();
                    mnc = currentCellCation.getMnc();
                } else {
                    try {
                        mcc = currentCellCation.getMccString() != null ? Integer.parseInt(currentCellCation.getMccString()) : Integer.MAX_VALUE;
                        mnc = currentCellCation.getMncString() != null ? Integer.parseInt(currentCellCation.getMncString()) : Integer.MAX_VALUE;
                    } catch (NumberFormatException exception) {
                        mcc = Integer.MAX_VALUE;
                        mnc = Integer.MAX_VALUE;
                    }
                }
                area = currentCellCation.getTac();
                cellId = currentCellCation.getCi();

                rfcn = currentCellCation.getEarfcn();
                pscPci = (short) currentCellCation.getPci();
                // Bandwidth is only read from Android P; otherwise the previous value stays.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    bandwidth = currentCellCation.getBandwidth();
                }
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    plms = new ArrayList<>(currentCellCation.getAdditionalPlmns());
                }else{
                    plms = new ArrayList<>();
                }
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Bands are only read from Android R; otherwise the previous array stays.
                    bands = currentCellCation.getBands();
                }
                appendSignal(currentCellInfo, timeStamp);

            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && currentCellInfo instanceof CellInfoNr) {
                CellIdentityNr currentCellCation = (CellIdentityNr) ((CellInfoNr) currentCellInfo).getCellIdentity();
                Log.d("VigoRegisteredCellHolder", "handover on NR: " + currentCellCation.toString());
                type = 0x04;
                // NR has no numeric MCC/MNC getters, so this branch always parses strings.
                try {
                    mcc = Integer.valueOf(currentCellCation.getMccString());
                    mnc = Integer.valueOf(currentCellCation.getMncString());
                } catch (NumberFormatException exception) {
                    mcc = Integer.MAX_VALUE;
                    mnc = Integer.MAX_VALUE;
                }
                area = currentCellCation.getTac();
                cellId = currentCellCation.getNci();

                rfcn = currentCellCation.getNrarfcn();
                pscPci = (short) currentCellCation.getPci();
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    plms = new ArrayList<>(currentCellCation.getAdditionalPlmns());
                }else{
                    plms = new ArrayList<>();
                }
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    bands = currentCellCation.getBands();
                }
                appendSignal(currentCellInfo, timeStamp);

            }

        }

    }

    /**
     * signalList must already exist (created by appendSignal), otherwise reset has nothing to act
     * on.
     */
    public void resetSignalList() {
        signalList.reset();
        signals = 0;
    }

    /**
     * Copies type, codes, area, cell id, rfcn, pscPci and bandwidth but not plms, bands or bsic,
     * which stay at constructor defaults. Samples are appended into a fresh pooled buffer and this
     * holder's buffer is then reset, so the samples move to the clone. The clone's sample count
     * stays 0.
     */
    public VigoRegisteredCellHolder asInactive() {
        VigoRegisteredCellHolder clone = new VigoRegisteredCellHolder();
        clone.type = this.type;
        clone.mcc = this.mcc;
        clone.mnc = this.mnc;
        clone.area = this.area;
        clone.cellId = this.cellId;
        clone.rfcn = this.rfcn;
        clone.pscPci = this.pscPci;
        clone.bandwidth = this.bandwidth;

        clone.signalList = VigoBinaryBuffer.getObject();
        clone.signalList.addBuffer(this.signalList);
        clone.signalList.updateLength();
        clone.isActive = false;
        this.resetSignalList();
        return clone;
    }

    /**
     * Same as asInactive except the clone is flagged active; this holder's samples are likewise
     * moved out.
     */
    public VigoRegisteredCellHolder asActive() {
        VigoRegisteredCellHolder clone = new VigoRegisteredCellHolder();
        clone.type = this.type;
        clone.mcc = this.mcc;
        clone.mnc = this.mnc;
        clone.area = this.area;
        clone.cellId = this.cellId;
        clone.rfcn = this.rfcn;
        clone.pscPci = this.pscPci;
        clone.bandwidth = this.bandwidth;

        clone.signalList = VigoBinaryBuffer.getObject();
        clone.signalList.addBuffer(this.signalList);
        clone.signalList.updateLength();
        clone.isActive = true;
        this.resetSignalList();
        return clone;
    }

    /**
     * Omits plms, bands and bsic; signalList is printed through its own toString.
     */
    @Override
    public String toString() {
        return new StringBuffer("VigoRegisteredCellHolder{")
                .append("type=").append(type)
                .append(", mcc=").append(mcc)
                .append(", mnc=").append(mnc)
                .append(", area=").append(area)
                .append(", cellId=").append(cellId)
                .append(", rfcn=").append(rfcn)
                .append(", pscPci=").append(pscPci)
                .append(", bandwidth=").append(bandwidth)
                .append(", isActive=").append(isActive)
                .append(", signalList=").append(signalList)
                .append('}')
                .toString();

    }
}
