/*
 * Parses a Standard MIDI File from a stream entirely in the constructor. The header gives the
 * track count and ticks per quarter note, then each track chunk is decoded into its own event
 * list. Delta times are summed into absolute ticks. Only tempo meta events and note on/off are
 * kept; every other event is read past so that the byte position stays right.
 */
package com.valtaza.midi.lib.mid;

import com.valtaza.midi.lib.mid.event.MidiEvent;
import com.valtaza.midi.lib.mid.event.NoteOff;
import com.valtaza.midi.lib.mid.event.NoteOn;
import com.valtaza.midi.lib.mid.event.Tempo;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 标准Midi文件（格式0和1）：每个音轨的音符和速度事件
 */
public class MidiFile {

    private static final int MTHD = 0x4D546864, MTRK = 0x4D54726B;

    private final int resolution;
    private final List<List<MidiEvent>> tracks = new ArrayList<>();

    public MidiFile(InputStream inputStream) throws IOException {
        DataInputStream in = new DataInputStream(new BufferedInputStream(inputStream));
        if (in.readInt() != MTHD) {
            throw new IOException("Not a MIDI file");
        }
        int headerLength = in.readInt();
        in.readUnsignedShort(); // format: 0 and 1 are both read as a list of tracks
        int trackCount = in.readUnsignedShort();
        resolution = in.readUnsignedShort();
        // A header length above 6 carries extra bytes, which are skipped so that reading stays
        // aligned with the first chunk.
        in.skipBytes(headerLength - 6);
        // Only MTrk chunks count toward trackCount; if the stream ends first, readInt or readFully
        // throws EOFException.
        while (tracks.size() < trackCount) {
            int chunkId = in.readInt();
            byte[] chunk = new byte[in.readInt()];
            in.readFully(chunk);
            // chunks other than MTrk are skipped
            if (chunkId == MTRK) {
                tracks.add(readTrack(new DataInputStream(new ByteArrayInputStream(chunk))));
            }
        }
    }

    public int getTrackCount() {
        return tracks.size();
    }

    /**
     * @return 每四分音符的tick数
     */
    public int getResolution() {
        return resolution;
    }

    /**
     * @return 每个音轨按时间排列的事件
     */
    public List<List<MidiEvent>> getTracks() {
        // Returns the list held by this object itself, not a copy.
        return tracks;
    }

    private static List<MidiEvent> readTrack(DataInputStream in) throws IOException {
        List<MidiEvent> events = new ArrayList<>();
        // Each event stores the running sum of delta times; for example, deltas 0, 96, 96 give
        // ticks 0, 96, 192.
        long tick = 0;
        // 0 means no channel status has been seen yet; meta and SysEx events leave it unchanged.
        int status = 0;
        while (in.available() > 0) {
            tick += readVarLength(in);
            int b = in.readUnsignedByte();
            if (b == 0xFF) {
                int type = in.readUnsignedByte();
                byte[] data = new byte[readVarLength(in)];
                in.readFully(data);
                if (type == 0x51 && data.length == 3) {
                    // The three data bytes form a big-endian 24-bit tempo in microseconds per
                    // quarter note; tempo events of any other length are dropped.
                    events.add(new Tempo(tick, (data[0] & 0xFF) << 16 | (data[1] & 0xFF) << 8 | data[2] & 0xFF));
                }
            } else if (b == 0xF0 || b == 0xF7) {
                in.skipBytes(readVarLength(in));
            } else {
                int data1;
                if (b >= 0x80) {
                    status = b;
                    data1 = in.readUnsignedByte();
                } else if (status != 0) {
                    // running status: the data byte belongs to the last channel status
                    data1 = b;
                } else {
                    throw new IOException("Data byte without a status byte");
                }
                int command = status & 0xF0;
                // program change and channel pressure carry one data byte, the others two
                int data2 = command == 0xC0 || command == 0xD0 ? 0 : in.readUnsignedByte();
                if (command == 0x90 && data2 > 0) {
                    // Only the note number is kept; velocity serves only to tell a press from a
                    // release.
                    events.add(new NoteOn(tick, data1));
                } else if (command == 0x80 || command == 0x90) {
                    // a NoteOn with velocity 0 releases the note
                    events.add(new NoteOff(tick, data1));
                }
            }
        }
        return events;
    }

    /**
     * Seven bits per byte, with the high bit set on every byte but the last. For example, 0x81
     * 0x00 gives 1 << 7 | 0 = 128.
     */
    private static int readVarLength(DataInputStream in) throws IOException {
        int value = 0;
        int b;
        do {
            b = in.readUnsignedByte();
            value = value << 7 | b & 0x7F;
        } while ((b & 0x80) != 0);
        return value;
    }
}
