/*
 * Holds one account record and lets Android pass it in a Parcel, for example inside an Intent or
 * Bundle. writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. The CREATOR companion lets the framework call that constructor.
 * Enum fields travel as their constant names and booleans as 1 or 0. Only accountToken and
 * subscriptionStatus can change after construction.
 */
package com.veldavio.newwer.http.bean.response

import android.os.Parcel
import android.os.Parcelable

data class AccountPO (
    val accountId: Int,
    val accountStatus: AccountStatus,
    var accountToken: String,
    val avatar: String,
    val createTime: String,
    val deleteStatus: Boolean,
    val email: String,
    val eqId: Int,
    val gender: Gender,
    val nickname: String,
    val password: String,
    val phoneNumber: String,
    val accountType: AccountType,
    val adminStatus: Boolean,
    var subscriptionStatus: Boolean
) : Parcelable{
    /**
     * The companion is named CREATOR so that Parcel unmarshalling can find it. It builds single
     * instances and empty typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<AccountPO> {
        override fun createFromParcel(parcel: Parcel): AccountPO {
            return AccountPO(parcel)
        }

        override fun newArray(size: Int): Array<AccountPO?> {
            return arrayOfNulls(size)
        }
    }

    // Fields are read in the same order writeToParcel writes them; booleans are stored as ints.
    constructor(parcel: Parcel) : this(parcel.readInt(), AccountStatus.valueOf(parcel.readString()!!), parcel.readString()!!
        ,parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString()!!, parcel.readInt(), Gender.valueOf(parcel.readString()!!), parcel.readString()!!
        ,parcel.readString()!!, parcel.readString()!!, AccountType.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readInt() != 0
    ) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any new field must be written here and read in the constructor at the same position;
        // otherwise every later value is read from the wrong slot.
        parcel.writeInt(accountId)
        // Enums are written by name and restored with valueOf. A parcel holding a name that no
        // longer exists makes valueOf throw IllegalArgumentException.
        parcel.writeString(accountStatus.name)
        parcel.writeString(accountToken)
        parcel.writeString(avatar)
        parcel.writeString(createTime)
        parcel.writeInt(if (deleteStatus) 1 else 0)
        parcel.writeString(email)
        parcel.writeInt(eqId)
        parcel.writeString(gender.name)
        parcel.writeString(nickname)
        parcel.writeString(password)
        parcel.writeString(phoneNumber)
        parcel.writeString(accountType.name)
        parcel.writeInt(if (adminStatus) 1 else 0)
        parcel.writeInt(if (subscriptionStatus) 1 else 0)
    }
}
