/*
 * Starts the desktop converter: main creates the application, and launch opens the converter
 * window and shows it.
 */
package org.fentaria.converter.application;

import org.fentaria.converter.application.gui.ConverterFrame;

public class DesktopApplication {
    public static void main(String[] args) {
        new DesktopApplication().launch();
    }

    public void launch() {
        ConverterFrame converterFrame = new ConverterFrame();
        converterFrame.setVisible(true);
    }
}
