/*
 * Writes and reads a Parcel as a run of sections, each headed by two ints: its size, which
 * includes the header, and a field id. beginField closes the open section by patching its size,
 * then writes a placeholder header for the new one. seekField walks headers forward from nextRead
 * within end, jumping size bytes each step. createChild makes a nested writer from the current
 * position that shares all three caches.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import store.ParcelValueStore;

import strings.StringAppender;

public final class SectionParcelWriter extends ParcelWriterBase {
    public final int offset;
    public int nextRead;
    public final int end;
    public final String prefix;
    public final Parcel parcel;
    public final SparseIntArray fieldPositions;
    public int currentField;
    public int readFieldId;

    public SectionParcelWriter(Parcel parcel) {
        // Spans the current position to the data size, with an empty prefix and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ParcelValueStore(), new ParcelValueStore(), new ParcelValueStore());
    }

    @Override
    public final SectionParcelWriter createChild() {
        // The child is bounded by nextRead once a section has been read, and by this writer's end
        // otherwise. Its prefix gains two spaces.
        return new SectionParcelWriter(parcel, parcel.dataPosition(), nextRead == offset ? end : nextRead, StringAppender.concat(new StringBuilder(), prefix, "  "), readCache, writeCache, parcelizerCache);
    }

    @Override
    public final boolean seekField(int fieldId) {
        while (true) {
            int position = this.nextRead;
            String currentId = String.valueOf(this.readFieldId);
            int limit = this.end;
            if (position < limit) {
                int current = this.readFieldId;
                if (current == fieldId) {
                    return true;
                }
                // Stop once past the requested id, comparing ids as strings.
                String currentText = String.valueOf(current);
                String wantedText = String.valueOf(fieldId);
                // "10" sorts before "9", so seeking 9 while sitting at id 10 keeps reading rather
                // than stopping.
                if (currentText.compareTo(wantedText) <= 0) {
                    int readPosition = this.nextRead;
                    Parcel parcel = this.parcel;
                    parcel.setDataPosition(readPosition);
                    int size = parcel.readInt();
                    this.readFieldId = parcel.readInt();
                    // The size counts from the header start, so a section at 100 with size 20
                    // moves nextRead to 120, the next header.
                    this.nextRead += size;
                } else {
                    return false;
                }
            } else {
                // At the range end the seek succeeds only if the last header read carried the
                // wanted id.
                if (currentId.compareTo(String.valueOf(fieldId)) != 0) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final void beginField(int fieldId) {
        Parcel parcel = this.parcel;
        int previousField = this.currentField;
        SparseIntArray sparseIntArray = this.fieldPositions;
        // -1 means no section is open yet, so the first call has nothing to patch.
        if (previousField >= 0) {
            // Write the finished section's size into its header.
            int start = sparseIntArray.get(previousField);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(start);
            parcel.writeInt(dataPosition - start);
            parcel.setDataPosition(dataPosition);
        }
        this.currentField = fieldId;
        // The header start is recorded so the next call can patch the size; the 0 written next is
        // the placeholder.
        sparseIntArray.put(fieldId, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    public SectionParcelWriter(Parcel parcel, int offset, int end, String prefix, ParcelValueStore readCache, ParcelValueStore writeCache, ParcelValueStore parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.fieldPositions = new SparseIntArray();
        // -1 marks both no open section and no header read yet.
        this.currentField = -1;
        this.readFieldId = -1;
        this.parcel = parcel;
        this.offset = offset;
        this.end = end;
        this.nextRead = offset;
        this.prefix = prefix;
    }
}
