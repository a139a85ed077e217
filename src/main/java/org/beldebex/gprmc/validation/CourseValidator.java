/*
 * Checks a course field with the inherited double-value check, unchanged.
 */
package org.beldebex.gprmc.validation;

public class CourseValidator extends DoubleValueValidator {

    @Override public boolean validate(String value) {
        return super.validate(value);
    }
}
