/*
 * Rebuilds MqttSendPacket objects from a Parcel for Android's Parcelable machinery, reading the
 * payload bytes, message id, time, tries and topic in a fixed order.
 */
package app.mqtt

import android.os.Parcel
import android.os.Parcelable
import com.gojek.mqtt.client.model.MqttSendPacket

class MqttSendPacketCreator : Parcelable.Creator<MqttSendPacket> {
    override fun createFromParcel(source: Parcel): MqttSendPacket {
        // The reads must follow the order in which the packet was written; a shifted order
        // misreads every later field. A null byte array or topic throws at the !! rather than
        // yielding a half-built packet.
        val byteArray = source.createByteArray()!!
        val messageId = source.readLong()
        val time = source.readLong()
        val tries = source.readInt()
        val topic = source.readString()!!
        return MqttSendPacket(byteArray, messageId, time, tries, topic)
    }

    override fun newArray(size: Int): Array<MqttSendPacket?> {
        return arrayOfNulls(size)
    }
}
