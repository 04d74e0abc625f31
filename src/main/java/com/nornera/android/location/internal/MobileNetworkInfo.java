/*
 * Builds one cell record either from a GSM, LTE or WCDMA CellInfo, reading its id, area code, MCC,
 * MNC and dBm signal, or from the six values directly, as MobileNetworkScan does when it reads
 * JSON. isValid screens out cells whose identity telephony left unknown, and equals and hashCode
 * compare all six fields.
 */
package com.nornera.android.location.internal;

import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;

/**
 * One cell seen by the device: its identity (cell id, area code, MCC, MNC) and signal strength in
 * dBm. Telephony reports Integer.MAX_VALUE for an identity it does not know.
 */
public class MobileNetworkInfo
{
    /**
     * The typed constructors set this to "gsm", "lte" or "wcdma"; the plain constructor accepts
     * any string, including null.
     */
    public final String type;
    public final int cellId;
    public final int areaCode;
    public final int mcc;
    public final int mnc;
    public final int signalStrength;

    public MobileNetworkInfo(String type, int cellId, int areaCode, int mcc, int mnc, int signalStrength)
    {
        this.type = type;
        this.cellId = cellId;
        this.areaCode = areaCode;
        this.mcc = mcc;
        this.mnc = mnc;
        this.signalStrength = signalStrength;
    }

    public MobileNetworkInfo(CellInfoGsm cellInfo)
    {
        // GSM fills cellId from getCid and areaCode from getLac; the MCC and MNC come through the
        // helpers below.
        this("gsm", cellInfo.getCellIdentity().getCid(), cellInfo.getCellIdentity().getLac(),
             mccOf(cellInfo.getCellIdentity()), mncOf(cellInfo.getCellIdentity()),
             cellInfo.getCellSignalStrength().getDbm());
    }

    public MobileNetworkInfo(CellInfoLte cellInfo)
    {
        // LTE has no LAC, so its tracking area code (getTac) fills areaCode and getCi fills
        // cellId.
        this("lte", cellInfo.getCellIdentity().getCi(), cellInfo.getCellIdentity().getTac(),
             mccOf(cellInfo.getCellIdentity()), mncOf(cellInfo.getCellIdentity()),
             cellInfo.getCellSignalStrength().getDbm());
    }

    public MobileNetworkInfo(CellInfoWcdma cellInfo)
    {
        this("wcdma", cellInfo.getCellIdentity().getCid(), cellInfo.getCellIdentity().getLac(),
             mccOf(cellInfo.getCellIdentity()), mncOf(cellInfo.getCellIdentity()),
             cellInfo.getCellSignalStrength().getDbm());
    }

    /**
     * Chooses the getter by the runtime identity type. Any identity that is not GSM or LTE is cast
     * to WCDMA, so any other type throws ClassCastException. The annotation suppresses the
     * deprecation warnings on these int getters.
     */
    @SuppressWarnings("deprecation")
    private static int mccOf(Object identity)
    {
        if (identity instanceof CellIdentityGsm) return ((CellIdentityGsm) identity).getMcc();
        if (identity instanceof CellIdentityLte) return ((CellIdentityLte) identity).getMcc();
        return ((CellIdentityWcdma) identity).getMcc();
    }

    @SuppressWarnings("deprecation")
    private static int mncOf(Object identity)
    {
        if (identity instanceof CellIdentityGsm) return ((CellIdentityGsm) identity).getMnc();
        if (identity instanceof CellIdentityLte) return ((CellIdentityLte) identity).getMnc();
        return ((CellIdentityWcdma) identity).getMnc();
    }

    /**
     * A cell is usable only when all four identity values are known.
     */
    public boolean isValid()
    {
        // signalStrength is not checked, so a cell with an unknown dBm still counts as valid. For
        // example, an LTE cell whose TAC is unknown has areaCode set to Integer.MAX_VALUE and is
        // invalid.
        return cellId != Integer.MAX_VALUE && areaCode != Integer.MAX_VALUE
                && mcc != Integer.MAX_VALUE && mnc != Integer.MAX_VALUE;
    }

    public String getType()
    {
        return type;
    }

    public int getCellId()
    {
        return cellId;
    }

    public int getAreaCode()
    {
        return areaCode;
    }

    public int getMcc()
    {
        return mcc;
    }

    public int getMnc()
    {
        return mnc;
    }

    public int getSignalStrength()
    {
        return signalStrength;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MobileNetworkInfo that = (MobileNetworkInfo) o;
        // Signal strength is part of equality, so the same cell seen at two strengths gives two
        // unequal values.
        return cellId == that.cellId && areaCode == that.areaCode && mcc == that.mcc && mnc == that.mnc
                && signalStrength == that.signalStrength
                && (type != null ? type.equals(that.type) : that.type == null);
    }

    @Override
    public int hashCode()
    {
        // A null type contributes 0; each of the five int fields is then folded in with the usual
        // multiply-by-31 step.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + cellId;
        result = 31 * result + areaCode;
        result = 31 * result + mcc;
        result = 31 * result + mnc;
        result = 31 * result + signalStrength;
        return result;
    }

    @Override
    public String toString()
    {
        return "MobileNetworkInfo{type=" + type + ", cellId=" + cellId + ", areaCode=" + areaCode + ", mcc=" + mcc
                + ", mnc=" + mnc + ", signalStrength=" + signalStrength + '}';
    }
}
