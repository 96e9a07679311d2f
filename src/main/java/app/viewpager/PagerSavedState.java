/*
 * Parcelable saved state for a pager view that carries the page position, the inner RecyclerView's
 * id and the adapter's own saved state on top of the base view state.
 */
package app.viewpager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.m3_2;

public final class PagerSavedState extends View.BaseSavedState {
    public Parcelable adapterState;
    public int position;
    public int recyclerViewId;
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new m3_2(6);

    public PagerSavedState(Parcel parcel) {
        super(parcel);
        // Fields are read in the order writeToParcel writes them, position, recyclerViewId, then
        // adapterState; changing one order without the other breaks restores.
        this.position = parcel.readInt();
        this.recyclerViewId = parcel.readInt();
        // A null loader makes readParcelable use the default class loader; the second constructor
        // takes one explicitly.
        ClassLoader loader = null;
        this.adapterState = parcel.readParcelable(loader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.position);
        parcel.writeInt(this.recyclerViewId);
        parcel.writeParcelable(this.adapterState, i);
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.position = parcel.readInt();
        this.recyclerViewId = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader);
    }
}
