/*
 * Marshals OMID session calls to a remote service through Binder. Each method starts a parcel with
 * the interface token via obtainParcel, writes its arguments in parameter order and sends a
 * numbered transaction. Setting context, starting, updating and finishing a session are one-way;
 * isSessionActive, getVersion and createSession wait for a reply, read one value from it and
 * recycle the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class OmidProxy extends BinderProxy implements OmidService {
    public OmidProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.omid.IOmid");
    }

    /**
     * Code 7 with the single wrapper; argument order and codes here must match what the remote
     * stub reads.
     */
    @Override
    public final void setSessionContext(ObjectWrapper objectWrapper) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtils.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper);
        transactNoReply(7, parcelObtainAndWriteInterfaceToken);
    }

    /**
     * Code 5 with both wrappers, the first written first.
     */
    @Override
    public final void startSession(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtils.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper);
        ParcelUtils.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper2);
        transactNoReply(5, parcelObtainAndWriteInterfaceToken);
    }

    /**
     * Code 4 with the single wrapper, sent one-way.
     */
    @Override
    public final void finishSession(ObjectWrapper objectWrapper) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtils.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper);
        transactNoReply(4, parcelObtainAndWriteInterfaceToken);
    }

    @Override
    public final boolean isSessionActive(ObjectWrapper objectWrapper) {
        // The reply is recycled only after its boolean is read, since a recycled parcel must not
        // be read again.
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtils.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper);
        Parcel parcelTransact = transact(2, parcelObtainAndWriteInterfaceToken);
        boolean zReadBoolean = ParcelUtils.readBoolean(parcelTransact);
        parcelTransact.recycle();
        return zReadBoolean;
    }

    @Override
    public final String getVersion() {
        // Sends only the interface token with code 6 and returns the string read from the reply.
        Parcel parcelTransact = transact(6, obtainParcel());
        String string = parcelTransact.readString();
        parcelTransact.recycle();
        return string;
    }

    /**
     * Same two-wrapper layout as startSession but with code 8.
     */
    @Override
    public final void updateSession(ObjectWrapper objectWrapper, ObjectWrapper objectWrapper2) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtils.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper);
        ParcelUtils.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper2);
        transactNoReply(8, parcelObtainAndWriteInterfaceToken);
    }

    /**
     * Writes the first string, the wrapper, then the four remaining strings, and turns the binder
     * in the reply into an ObjectWrapper before recycling the parcel.
     */
    @Override
    public final ObjectWrapper createSession(String str, ObjectWrapper objectWrapper, String str2, String str3, String str4, String str5) {
        Parcel parcelObtainAndWriteInterfaceToken = obtainParcel();
        parcelObtainAndWriteInterfaceToken.writeString(str);
        ParcelUtils.writeInterface(parcelObtainAndWriteInterfaceToken, objectWrapper);
        parcelObtainAndWriteInterfaceToken.writeString(str2);
        parcelObtainAndWriteInterfaceToken.writeString(str3);
        parcelObtainAndWriteInterfaceToken.writeString(str4);
        parcelObtainAndWriteInterfaceToken.writeString(str5);
        Parcel parcelTransact = transact(9, parcelObtainAndWriteInterfaceToken);
        ObjectWrapper objectWrapperAsInterface = ObjectWrapper.Stub.asInterface(parcelTransact.readStrongBinder());
        parcelTransact.recycle();
        return objectWrapperAsInterface;
    }
}
