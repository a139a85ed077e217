/*
 * Turns a tab-separated line into a FentariaPacket: the line is validated, the first three tokens
 * become g-sensor integers, and the fourth is handed to a GprmcParser.
 */
package org.fentaria.parser;

import org.fentaria.GSensorData;
import org.fentaria.FentariaPacket;
import org.fentaria.SystemException;
import org.fentaria.validation.FentariaPacketValidator;
import org.beldebex.Parser;
import org.beldebex.gprmc.GprmcPacket;
import org.beldebex.gprmc.GprmcParser;
import org.beldebex.gprmc.errors.ParserError;
import org.beldebex.gprmc.validation.Validator;

/**
 * Parser class for high screen {@link org.fentaria.FentariaPacket}
 */
public class FentariaPacketParser implements Parser<FentariaPacket> {

    private Validator validator = new FentariaPacketValidator();

    private Parser<GprmcPacket> parser = new GprmcParser();

    /**
     * Parses the raw line and creates {@link org.fentaria.FentariaPacket} instance.
     *
     * @param string input line
     * @return new {@link org.fentaria.FentariaPacket} instance
     */
    @Override
    public FentariaPacket parse(String string) {
        if (!validator.validate(string)) {
            // Rejected lines stop here, before the split and the token indexing.
            throw new SystemException(ParserError.UNSUPPORTED_FORMAT);
        }
        // Expected layout: three integers then the GPRMC sentence, as in
        // "12\t-3\t980\t$GPRMC,...".
        String[] tokensArray = string.split("\t");
        // Integer.parseInt throws NumberFormatException if one of these tokens is not a whole
        // number.
        GSensorData gSensorData = new GSensorData(Integer.parseInt(tokensArray[0]),
                Integer.parseInt(tokensArray[1]), Integer.parseInt(tokensArray[2]));
        GprmcPacket gprmcPacket = parser.parse(tokensArray[3]);
        return new FentariaPacket(gSensorData, gprmcPacket);
    }
}
