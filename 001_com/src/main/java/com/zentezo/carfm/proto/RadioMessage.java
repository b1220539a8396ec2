/*
 * Describes a radio: id, name, intro, waveband, a nested ProtoTrackPair cover, several int
 * counters and stamps, quality, flag, musician, share url, type, key, plus repeated tags and
 * jockeys. The stream constructor reads fields 1 to 18, marking sixteen presence bits for the
 * singular fields and appending to the two lists for each repeated entry. writeTo emits the
 * present singular fields in field-number order and then every list element. getSerializedSize
 * walks the same path so that an enclosing writer gets a matching length. Text fields other than
 * key decode lazily through getters such as getName.
 */
package com.zentezo.carfm.proto;

import com.b.a.j;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * A radio. Presence bits (bitField): 0x1 id, 0x2 name, 0x4 intro, 0x8 waveband, 0x10 cover, 0x20
 * listeners, 0x40 programs, 0x80 albums, 0x100 radioStamp, 0x200 programStamp, 0x400 quality, 0x800
 * flag, 0x1000 musician, 0x2000 shareUrl, 0x4000 type, 0x8000 key; repeated fields have none. Field
 * numbers follow the field order.
 */
public final class RadioMessage extends j {

    /**
     * Builds a fresh RadioMessage, with new empty lists, for every parse.
     */
    public static Parser PARSER = new AbstractParser() {
        @Override
        public final Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new RadioMessage(input, extensionRegistry);
        }
    };
    /**
     * The shared empty radio returned by getDefaultInstance.
     */
    private static final RadioMessage DEFAULT_INSTANCE = new RadioMessage();

    public long id = 0L;
    /**
     * Name, intro, waveband, quality, musician and shareUrl hold either a String or the raw parsed
     * ByteString; getName shows the conversion.
     */
    public Object name = "";
    public Object intro = "";
    public Object waveband = "";
    /**
     * Starts as the shared ProtoTrackPair default instance; hasCover tells whether it was really
     * set.
     */
    public ProtoTrackPair cover = ProtoTrackPair.getDefaultInstance();
    public int listeners = 0;
    public int programs = 0;
    public int albums = 0;
    public int radioStamp = 0;
    public int programStamp = 0;
    public Object quality = "";
    public int flag = 0;
    public Object musician = "";
    public Object shareUrl = "";
    public int type = 0;
    /**
     * Unlike the other text fields, key is always a String, because parsing decodes it at once.
     */
    public String key = "";
    /**
     * The repeated fields have no presence bit. Their order follows the input, duplicates are
     * kept, and an empty list writes nothing.
     */
    public List<Tag> tags = new ArrayList<Tag>();
    public List<JockeyMessage> jockeys = new ArrayList<JockeyMessage>();
    /**
     * Uses bits 0x1 through 0x8000, one for each singular field, numbered 1 to 16.
     */
    public int bitField;

    public RadioMessage() {
    }

    RadioMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        try {
            boolean done = false;
            while (!done) {
                // Tags above 127 take two varint bytes on the wire. Field 16 length-delimited is
                // (16 << 3) | 2 = 130, which is why the case values pass 120.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        bitField |= 0x1;
                        id = input.readInt64();
                        break;
                    case 18:
                        bitField |= 0x2;
                        name = input.readBytes();
                        break;
                    case 26:
                        bitField |= 0x4;
                        intro = input.readBytes();
                        break;
                    case 34:
                        bitField |= 0x8;
                        waveband = input.readBytes();
                        break;
                    case 42:
                        bitField |= 0x10;
                        // A repeated field 5 replaces the cover with a newly parsed pair rather
                        // than merging into it.
                        cover = (ProtoTrackPair) input.readMessage(ProtoTrackPair.PARSER, extensionRegistry);
                        break;
                    case 48:
                        bitField |= 0x20;
                        listeners = input.readInt32();
                        break;
                    case 56:
                        bitField |= 0x40;
                        programs = input.readInt32();
                        break;
                    case 64:
                        bitField |= 0x80;
                        albums = input.readInt32();
                        break;
                    case 72:
                        bitField |= 0x100;
                        radioStamp = input.readInt32();
                        break;
                    case 80:
                        bitField |= 0x200;
                        programStamp = input.readInt32();
                        break;
                    case 90:
                        bitField |= 0x400;
                        // Quality is text here, stored as raw bytes, unlike the int quality in
                        // ProtoImage.
                        quality = input.readBytes();
                        break;
                    case 96:
                        bitField |= 0x800;
                        flag = input.readInt32();
                        break;
                    case 106:
                        bitField |= 0x1000;
                        musician = input.readBytes();
                        break;
                    case 114:
                        bitField |= 0x2000;
                        shareUrl = input.readBytes();
                        break;
                    case 120:
                        bitField |= 0x4000;
                        type = input.readInt32();
                        break;
                    case 130:
                        bitField |= 0x8000;
                        // toStringUtf8 decodes right away and replaces malformed UTF-8 sequences.
                        // The original bytes are not kept, and writeTo re-encodes the decoded
                        // String.
                        key = input.readBytes().toStringUtf8();
                        break;
                    case 138:
                        // Each field-17 entry adds one more Tag; an earlier entry is never
                        // replaced.
                        tags.add((Tag) input.readMessage(Tag.PARSER, extensionRegistry));
                        break;
                    case 146:
                        // Field 18 works the same way, adding one JockeyMessage per occurrence.
                        jockeys.add((JockeyMessage) input.readMessage(JockeyMessage.PARSER, extensionRegistry));
                        break;
                    default:
                        // Unknown fields are skipped; parsing stops when input.skipField says so.
                        if (!input.skipField(tag)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial radio attached here may already hold some tags and jockeys, plus any
            // fields read before the failure.
            e.setUnfinishedMessage(this);
            throw e;
        } catch (IOException e) {
            InvalidProtocolBufferException wrapper = new InvalidProtocolBufferException(e.getMessage());
            wrapper.setUnfinishedMessage(this);
            throw wrapper;
        }
    }

    public static RadioMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each has method tests one bit. id, programStamp, type and key have none, so their presence
     * is read from bitField directly.
     */
    public final boolean hasName() {
        return (bitField & 0x2) == 0x2;
    }

    public final boolean hasIntro() {
        return (bitField & 0x4) == 0x4;
    }

    public final boolean hasWaveband() {
        return (bitField & 0x8) == 0x8;
    }

    public final boolean hasCover() {
        return (bitField & 0x10) == 0x10;
    }

    public final boolean hasListeners() {
        return (bitField & 0x20) == 0x20;
    }

    public final boolean hasPrograms() {
        return (bitField & 0x40) == 0x40;
    }

    public final boolean hasAlbums() {
        return (bitField & 0x80) == 0x80;
    }

    public final boolean hasRadioStamp() {
        return (bitField & 0x100) == 0x100;
    }

    public final boolean hasQuality() {
        return (bitField & 0x400) == 0x400;
    }

    public final boolean hasFlag() {
        return (bitField & 0x800) == 0x800;
    }

    public final boolean hasMusician() {
        return (bitField & 0x1000) == 0x1000;
    }

    public final boolean hasShareUrl() {
        return (bitField & 0x2000) == 0x2000;
    }

    /**
     * Valid UTF-8 is cached as a String, while invalid bytes are kept and decoded again on each
     * call.
     */
    public final String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        ByteString bytes = (ByteString) ref;
        String value = bytes.toStringUtf8();
        if (bytes.isValidUtf8()) {
            name = value;
        }
        return value;
    }

    /**
     * Setters store the value, set the matching bit and return this for chaining.
     */
    public final RadioMessage setId(long value) {
        bitField |= 0x1;
        this.id = value;
        return this;
    }

    public final RadioMessage setName(String value) {
        bitField |= 0x2;
        this.name = value;
        return this;
    }

    public final RadioMessage setIntro(String value) {
        bitField |= 0x4;
        this.intro = value;
        return this;
    }

    public final RadioMessage setWaveband(String value) {
        bitField |= 0x8;
        this.waveband = value;
        return this;
    }

    public final RadioMessage setCover(ProtoTrackPair value) {
        bitField |= 0x10;
        this.cover = value;
        return this;
    }

    public final RadioMessage setPrograms(int value) {
        bitField |= 0x40;
        this.programs = value;
        return this;
    }

    public final RadioMessage setProgramStamp(int value) {
        bitField |= 0x200;
        this.programStamp = value;
        return this;
    }

    public final RadioMessage setType(int value) {
        bitField |= 0x4000;
        this.type = value;
        return this;
    }

    /**
     * Also sets bit 0x8000, so the key is written as field 16 even when it is empty.
     */
    public final RadioMessage setKey(String value) {
        bitField |= 0x8000;
        this.key = value;
        return this;
    }

    /**
     * Returns the stored value even when bit 0x4000 is clear, in which case it is the default 0.
     */
    public final int getType() {
        return type;
    }

    /**
     * Counts only the tags list; jockeys is not included.
     */
    public final int tagCount() {
        return tags.size();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Singular fields go out in number order, from 1 to 16, before any repeated entry.
        if ((bitField & 0x1) == 0x1) {
            output.writeInt64(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            output.writeBytes(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            output.writeBytes(3, bytes(intro));
        }
        if ((bitField & 0x8) == 0x8) {
            output.writeBytes(4, bytes(waveband));
        }
        if ((bitField & 0x10) == 0x10) {
            output.writeMessage(5, (ProtoTrackPair) cover);
        }
        if ((bitField & 0x20) == 0x20) {
            output.writeInt32(6, listeners);
        }
        if ((bitField & 0x40) == 0x40) {
            output.writeInt32(7, programs);
        }
        if ((bitField & 0x80) == 0x80) {
            output.writeInt32(8, albums);
        }
        if ((bitField & 0x100) == 0x100) {
            output.writeInt32(9, radioStamp);
        }
        if ((bitField & 0x200) == 0x200) {
            output.writeInt32(10, programStamp);
        }
        if ((bitField & 0x400) == 0x400) {
            output.writeBytes(11, bytes(quality));
        }
        if ((bitField & 0x800) == 0x800) {
            output.writeInt32(12, flag);
        }
        if ((bitField & 0x1000) == 0x1000) {
            output.writeBytes(13, bytes(musician));
        }
        if ((bitField & 0x2000) == 0x2000) {
            output.writeBytes(14, bytes(shareUrl));
        }
        if ((bitField & 0x4000) == 0x4000) {
            output.writeInt32(15, type);
        }
        if ((bitField & 0x8000) == 0x8000) {
            // key is always a String, so bytes() encodes it fresh on every write.
            output.writeBytes(16, bytes(key));
        }
        // Every element gets its own field-17 tag and length prefix; an empty list contributes
        // nothing.
        for (int k = 0; k < tags.size(); k++) {
            output.writeMessage(17, (Tag) tags.get(k));
        }
        for (int k = 0; k < jockeys.size(); k++) {
            output.writeMessage(18, (JockeyMessage) jockeys.get(k));
        }
    }

    @Override
    public final int getSerializedSize() {
        // The steps must match writeTo field for field, or an enclosing message's length prefix
        // would disagree with the bytes actually written.
        int size = 0;
        if ((bitField & 0x1) == 0x1) {
            size += CodedOutputStream.computeInt64Size(1, id);
        }
        if ((bitField & 0x2) == 0x2) {
            size += CodedOutputStream.computeBytesSize(2, bytes(name));
        }
        if ((bitField & 0x4) == 0x4) {
            size += CodedOutputStream.computeBytesSize(3, bytes(intro));
        }
        if ((bitField & 0x8) == 0x8) {
            size += CodedOutputStream.computeBytesSize(4, bytes(waveband));
        }
        if ((bitField & 0x10) == 0x10) {
            size += CodedOutputStream.computeMessageSize(5, (ProtoTrackPair) cover);
        }
        if ((bitField & 0x20) == 0x20) {
            size += CodedOutputStream.computeInt32Size(6, listeners);
        }
        if ((bitField & 0x40) == 0x40) {
            size += CodedOutputStream.computeInt32Size(7, programs);
        }
        if ((bitField & 0x80) == 0x80) {
            size += CodedOutputStream.computeInt32Size(8, albums);
        }
        if ((bitField & 0x100) == 0x100) {
            size += CodedOutputStream.computeInt32Size(9, radioStamp);
        }
        if ((bitField & 0x200) == 0x200) {
            size += CodedOutputStream.computeInt32Size(10, programStamp);
        }
        if ((bitField & 0x400) == 0x400) {
            size += CodedOutputStream.computeBytesSize(11, bytes(quality));
        }
        if ((bitField & 0x800) == 0x800) {
            size += CodedOutputStream.computeInt32Size(12, flag);
        }
        if ((bitField & 0x1000) == 0x1000) {
            size += CodedOutputStream.computeBytesSize(13, bytes(musician));
        }
        if ((bitField & 0x2000) == 0x2000) {
            size += CodedOutputStream.computeBytesSize(14, bytes(shareUrl));
        }
        if ((bitField & 0x4000) == 0x4000) {
            size += CodedOutputStream.computeInt32Size(15, type);
        }
        if ((bitField & 0x8000) == 0x8000) {
            // Field 16 needs a two-byte tag, so key "ab" counts 2 + 1 + 2 = 5.
            size += CodedOutputStream.computeBytesSize(16, bytes(key));
        }
        for (int k = 0; k < tags.size(); k++) {
            // Tag 138 is also two bytes, so each Tag adds 2 + the varint length of its size + its
            // size.
            size += CodedOutputStream.computeMessageSize(17, (Tag) tags.get(k));
        }
        for (int k = 0; k < jockeys.size(); k++) {
            size += CodedOutputStream.computeMessageSize(18, (JockeyMessage) jockeys.get(k));
        }
        return size;
    }

    /**
     * Nothing is required, so a message is always initialized.
     */
    @Override
    public final boolean isInitialized() {
        return true;
    }

    /**
     * Encodes String fields, key included, to UTF-8 on each call, and passes parsed ByteStrings
     * through unchanged.
     */
    private static ByteString bytes(Object value) {
        return value instanceof String ? ByteString.copyFromUtf8((String) value) : (ByteString) value;
    }
}
