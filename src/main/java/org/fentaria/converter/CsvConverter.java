/*
 * Decodes each source .dat file into text lines, parses every line into a packet, and writes one
 * CSV row per packet under a header. convert builds matching source and destination arrays, then
 * passes each pair to convertFile along with a slice of the 0 to 100 progress range. convertFile
 * reports progress after each line within its slice, and convert ends with a report of 100. The
 * decoder and the parser are per-instance fields shared by every call.
 */
package org.fentaria.converter;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Observable;
import java.util.TimeZone;

import org.apache.commons.io.FilenameUtils;
import org.beldebex.Parser;
import org.beldebex.gprmc.GprmcPacket;
import org.fentaria.FentariaPacket;
import org.fentaria.GSensorData;
import org.fentaria.decoder.Decoder;
import org.fentaria.decoder.FentariaDatFileDecoder;
import org.fentaria.parser.FentariaPacketParser;

/**
 * Converts a .dat file, or every .dat file directly in a folder, to CSV, and tells its observers
 * the progress as an Integer percentage.
 */
public class CsvConverter extends Observable implements Converter {
    public static final String HEADER = "time,validity,latitude,longitude,speed,course,x,y,z";
    public static final int PERCENT = 100;

    private Decoder decoder = new FentariaDatFileDecoder();

    private Parser<FentariaPacket> parser = new FentariaPacketParser();

    /**
     * A folder source is converted into the destination folder, one "<name>.csv" per .dat file.
     */
    @Override
    public void convert(File source, File destination) {
        File[] sources = {source};
        File[] destinations = {destination};
        if (source.isDirectory()) {
            destination.mkdirs();
            // Only files whose extension is dat in any letter case are picked, so B.DAT counts and
            // c.txt does not.
            sources = source.listFiles((dir, name) -> FilenameUtils.getExtension(name).equalsIgnoreCase("dat"));
            destinations = new File[sources.length];
            for (int i = 0; i < sources.length; i++) {
                // The output name keeps the base name and swaps only the extension, so a.dat
                // becomes a.csv.
                destinations[i] = new File(destination, FilenameUtils.getBaseName(sources[i].getName()) + ".csv");
            }
        }
        for (int i = 0; i < sources.length; i++) {
            // Slice bounds for file i of n. With 3 files, file 1 gets 33 to 66, because integer
            // division truncates 100/3.
            convertFile(sources[i], destinations[i], i * PERCENT / sources.length, (i + 1) * PERCENT / sources.length);
        }
        // This is sent even when no .dat file was found, so observers always end at 100.
        notifyProgress(PERCENT);
    }

    private void convertFile(File source, File destination, int startProgress, int endProgress) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Times are written in UTC, the same zone GprmcUtils uses to read them, so the CSV shows
        // the sentence's own clock time.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String[] lines = decoder.decode(source);
        try (PrintWriter writer = new PrintWriter(destination, StandardCharsets.UTF_8)) {
            writer.println(HEADER);
            for (int i = 0; i < lines.length; i++) {
                // A line the parser rejects throws out of the loop and leaves the CSV file partly
                // written.
                FentariaPacket packet = parser.parse(lines[i]);
                GprmcPacket gprmcPacket = packet.getGprmcPacket();
                GSensorData gSensorData = packet.getGSensorData();
                writer.println(format.format(gprmcPacket.getTimeStamp()) + "," + gprmcPacket.getValidityType()
                        + "," + gprmcPacket.getGprmcLatitude().getValue() + "," + gprmcPacket.getGprmcLongitude().getValue()
                        + "," + gprmcPacket.getSpeed() + "," + gprmcPacket.getCourse()
                        + "," + gSensorData.getX() + "," + gSensorData.getY() + "," + gSensorData.getZ());
                // Example: a slice of 0 to 50 over 4 lines reports 12, 25, 37 and 50. Multiplying
                // before dividing puts the last line exactly at endProgress.
                notifyProgress(startProgress + (endProgress - startProgress) * (i + 1) / lines.length);
            }
        } catch (IOException e) {
            // Failure to create or write the destination is rethrown unchecked.
            throw new UncheckedIOException(e);
        }
    }

    private void notifyProgress(int progress) {
        // Observable delivers only after setChanged, and notifyObservers clears the flag again, so
        // each report needs both calls.
        setChanged();
        notifyObservers(progress);
    }
}
