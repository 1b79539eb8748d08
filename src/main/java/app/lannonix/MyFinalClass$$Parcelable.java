/*
 * Writes a MyFinalClass into an Android Parcel field by field and rebuilds it from one. Both write
 * and read take an IdentityCollection that maps instances to integer ids, so an instance seen
 * earlier in the same pass is stored only as its id and comes back as the same object. Each
 * top-level write and each CREATOR read starts a fresh collection. The Parcel carries no field
 * names, so write and read must keep the same field order.
 */
package app.lannonix;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MyFinalClass$$Parcelable implements Parcelable, ParcelWrapper<MyFinalClass> {

    private MyFinalClass myFinalClass;

    /**
     * Android looks up this static field by the name CREATOR to rebuild the wrapper, and the
     * wrapper then exposes the rebuilt object through getParcel.
     */
    public static final Parcelable.Creator<MyFinalClass$$Parcelable> CREATOR = new Parcelable.Creator<MyFinalClass$$Parcelable>() {
        @Override
        public MyFinalClass$$Parcelable createFromParcel(Parcel parcel) {
            return new MyFinalClass$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public MyFinalClass$$Parcelable[] newArray(int size) {
            return new MyFinalClass$$Parcelable[size];
        }
    };

    public MyFinalClass$$Parcelable(MyFinalClass finalClass) {
        myFinalClass = finalClass;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(myFinalClass, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already in identityMap is written as its id alone; otherwise it is registered,
     * and its new id goes out first, followed by its twelve strings and three bytes.
     */
    public static void write(MyFinalClass myFinalClass, Parcel parcel, int flags, IdentityCollection identityMap) {
        int startId = identityMap.getKey(myFinalClass);
        if (startId != -1) {
            parcel.writeInt(startId);
        } else {
            int id = identityMap.put(myFinalClass);
            parcel.writeInt(id);
            // This order must match read exactly: date, gallery, is_clicked, photo, small image
            // URL, video, title, body, subHeader, path, author, izvor_slike, unformatted URL,
            // category, node_id.
            parcel.writeString(myFinalClass.date);
            parcel.writeString(myFinalClass.field_juicebox_gallery);
            parcel.writeByte(myFinalClass.is_clicked);
            parcel.writeByte(myFinalClass.photo);
            parcel.writeString(myFinalClass.image_url_small);
            parcel.writeByte(myFinalClass.video);
            parcel.writeString(myFinalClass.title);
            parcel.writeString(myFinalClass.body);
            parcel.writeString(myFinalClass.subHeader);
            parcel.writeString(myFinalClass.path);
            parcel.writeString(myFinalClass.article_author);
            parcel.writeString(myFinalClass.izvor_slike);
            parcel.writeString(myFinalClass.img_url_non_formated);
            parcel.writeString(myFinalClass.category);
            parcel.writeString(myFinalClass.node_id);
        }
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public MyFinalClass getParcel() {
        return myFinalClass;
    }

    /**
     * Reads the leading id and either returns the instance already built for it or builds a new
     * one from the fields that follow, in the same order write used.
     */
    public static MyFinalClass read(Parcel parcel, IdentityCollection identityMap) {
        MyFinalClass myFinalClass;
        int key = parcel.readInt();
        if (identityMap.containsKey(key)) {
            // A key that is reserved but not yet filled belongs to an instance whose own read has
            // not finished, so it cannot be handed out.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return identityMap.get(key);
            }
        } else {
            // The new instance is stored before its fields are read, so its id is already taken
            // while reading goes on.
            int id = identityMap.reserve();
            myFinalClass = new MyFinalClass();
            identityMap.put(id, myFinalClass);
            myFinalClass.date = parcel.readString();
            myFinalClass.field_juicebox_gallery = parcel.readString();
            myFinalClass.is_clicked = parcel.readByte();
            myFinalClass.photo = parcel.readByte();
            myFinalClass.image_url_small = parcel.readString();
            myFinalClass.video = parcel.readByte();
            myFinalClass.title = parcel.readString();
            myFinalClass.body = parcel.readString();
            myFinalClass.subHeader = parcel.readString();
            myFinalClass.path = parcel.readString();
            myFinalClass.article_author = parcel.readString();
            myFinalClass.izvor_slike = parcel.readString();
            myFinalClass.img_url_non_formated = parcel.readString();
            myFinalClass.category = parcel.readString();
            myFinalClass.node_id = parcel.readString();
            // The finished instance is also stored under the id read from the parcel, so later
            // references to that id return this object.
            identityMap.put(key, myFinalClass);
        }
        return myFinalClass;
    }

}
