// Stand-in for the callback binder a remote call answers on: it completes the CompletionSource.
package service;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import tasks.CompletionSource;

public class TaskResultBinder extends Binder {
    // The code the remote side answers with. The answer is an exception header (Parcel
    // writeNoException or writeException) and, on success, one writeValue.
    public static final int RESULT_TRANSACTION = 1;

    public final CompletionSource source;

    public TaskResultBinder(CompletionSource source) {
        this.source = source;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != RESULT_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        try {
            data.readException();
        } catch (RuntimeException failure) {
            source.setException(failure);
            return true;
        }
        source.setResult(data.readValue(TaskResultBinder.class.getClassLoader()));
        return true;
    }
}
