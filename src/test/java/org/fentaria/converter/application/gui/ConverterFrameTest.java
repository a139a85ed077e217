/*
 * Drives ConverterFrame through Swing the way a user would: choose a source in its file chooser,
 * press convert, and wait for the progress bar to reach 100 with the button enabled. It then
 * checks the derived destination path and the first CSV row. Widgets are found by their position
 * in the content pane, so the test depends on the order in which the frame adds its components.
 */
package org.fentaria.converter.application.gui;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.fentaria.DatFiles;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Needs a display; the README's test command runs under Xvfb.
 */
public class ConverterFrameTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test(timeout = 60000)
    public void convertsTheChosenSourceToTheDerivedDestination() throws Exception {
        File source = DatFiles.write(folder.newFile("track.dat"), DatFiles.LINE);
        ConverterFrame frame = new ConverterFrame();
        Component[] components = frame.getContentPane().getComponents();
        // Indexes 1, 2, 4 and 5 must match the frame's component order, or these casts fail.
        JButton sourceButton = (JButton) components[1];
        JTextField destPath = (JTextField) components[2];
        JProgressBar progressBar = (JProgressBar) components[4];
        JButton convertButton = (JButton) components[5];

        // invokeLater is used because the click opens a modal chooser, and the call does not
        // return until that chooser closes.
        SwingUtilities.invokeLater(sourceButton::doClick);
        JFileChooser fileChooser = null;
        // Polls every 100 ms through the showing windows until one contains a JFileChooser; the
        // test timeout bounds the wait.
        while (fileChooser == null) {
            Thread.sleep(100);
            for (Window window : Window.getWindows()) {
                if (fileChooser == null && window.isShowing()) {
                    fileChooser = find(window);
                }
            }
        }
        final JFileChooser chooser = fileChooser;
        // Selecting and approving on the event thread closes the dialog and lets the source
        // button's handler continue.
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(source);
            chooser.approveSelection();
        });
        SwingUtilities.invokeAndWait(convertButton::doClick);
        // Waits until the bar reads 100 and the convert button is enabled again before the output
        // is read.
        while (progressBar.getValue() < 100 || !convertButton.isEnabled()) {
            Thread.sleep(100);
        }

        // The expected destination is the source path with .dat replaced by .csv.
        assertEquals(new File(folder.getRoot(), "track.csv").getAbsolutePath(), destPath.getText());
        assertEquals("1994-03-23 12:35:19,A,48.1173,11.516666666666667,22.4,84.4,12,-5,980",
                Files.readAllLines(new File(destPath.getText()).toPath()).get(1));
        frame.dispose();
    }

    /**
     * Depth-first search of the component tree that returns the first JFileChooser found, or null.
     */
    private static JFileChooser find(Container container) {
        for (Component component : container.getComponents()) {
            if (component instanceof JFileChooser) {
                return (JFileChooser) component;
            }
            JFileChooser found = component instanceof Container ? find((Container) component) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
