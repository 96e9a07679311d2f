/*
 * Base for Parcelable saved state that carries a parent's state in mSuperState, with EMPTY_STATE
 * marking that there is none. The Parcel constructor turns a null read into EMPTY_STATE. The
 * Parcelable constructor rejects null and turns EMPTY_STATE back into null.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.m3_2;

public abstract class AbsSavedState implements Parcelable {

    public final Parcelable mSuperState;

    // Stands in for a missing super state.
    public static final EmptyState EMPTY_STATE = new EmptyState();

    public static final Parcelable.Creator<AbsSavedState> CREATOR =
            new m3_2(3);

    public AbsSavedState() {
        mSuperState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel aOut, int aFlags) {
        // Writes the field as it is held, so a null mSuperState is written as null and read back
        // as EMPTY_STATE.
        aOut.writeParcelable(mSuperState, aFlags);
    }

    public AbsSavedState(Parcel aIn, ClassLoader aLoader) {
        Parcelable lSuperState = aIn.readParcelable(aLoader);
        mSuperState = lSuperState == null ? EMPTY_STATE : lSuperState;
    }

    public AbsSavedState(Parcelable aSuperState) {
        if (aSuperState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        mSuperState = aSuperState == EMPTY_STATE ? null : aSuperState;
    }
}
