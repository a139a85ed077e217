/*
 * Turns one comma-separated GPRMC sentence into a GprmcPacket. parse first checks the whole string
 * with the validator and throws a SystemException carrying UNSUPPORTED_FORMAT if the check fails.
 * Only then is the string split on commas and handed to createGPRMCPacket, which reads fixed token
 * positions into the packet.
 */
package org.beldebex.gprmc;

import org.fentaria.SystemException;
import org.beldebex.Parser;
import org.beldebex.gprmc.errors.ParserError;
import org.beldebex.gprmc.geo.GprmcLatitude;
import org.beldebex.gprmc.geo.GprmcLongitude;
import org.beldebex.gprmc.validation.GprmcValidator;
import org.beldebex.gprmc.validation.Validator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GprmcParser implements Parser<GprmcPacket> {
    private static final Logger LOGGER = LoggerFactory.getLogger(GprmcParser.class);

    private Validator validator = new GprmcValidator();

    @Override public GprmcPacket parse(String string) {
        LOGGER.debug(string);
        // Validation has to come first, because the token indexing below depends on the string's
        // layout.
        if (!validator.validate(string))
            throw new SystemException(ParserError.UNSUPPORTED_FORMAT);

        String[] tokensArray = string.split(",");
        return createGPRMCPacket(tokensArray);

    }

    // tokens: $GPRMC,time,validity,latitude,N/S,longitude,E/W,speed,course,date,...
    private GprmcPacket createGPRMCPacket(String[] tokensArray) {
        GprmcPacket packet = new GprmcPacket();
        // valueOf throws IllegalArgumentException if the validity token matches no ValidityType
        // constant; the same holds for the hemisphere tokens below.
        packet.setValidityType(GprmcPacket.ValidityType.valueOf(tokensArray[2]));
        packet.setTimeStamp(GprmcUtils.getTimeStamp(tokensArray));

        packet.setGprmcLatitude(new GprmcLatitude(tokensArray[3], GprmcLatitude.Type.valueOf(tokensArray[4])));
        packet.setGprmcLongitude(new GprmcLongitude(tokensArray[5], GprmcLongitude.Type.valueOf(tokensArray[6])));
        packet.setSpeed(Double.parseDouble(tokensArray[7]));
        packet.setCourse(Double.parseDouble(tokensArray[8]));

        return packet;
    }


}
