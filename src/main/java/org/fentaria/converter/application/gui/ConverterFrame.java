/*
 * Swing window for picking a source file or directory and a destination, then running a CSV
 * conversion with a progress bar. Choosing a source fills the source field, suggests a destination
 * path and enables the destination and convert buttons. Pressing convert builds a CsvConverter,
 * registers this frame as its observer and runs the conversion on a new thread. The converter's
 * progress values arrive through update, which sets the bar on the event dispatch thread. On a
 * SystemException an error dialog is shown, and the convert button is enabled again when the
 * thread ends.
 */
package org.fentaria.converter.application.gui;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Observable;
import java.util.Observer;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;

import org.apache.commons.io.FilenameUtils;
import org.fentaria.SystemException;
import org.fentaria.converter.Converter;
import org.fentaria.converter.CsvConverter;

public class ConverterFrame extends JFrame implements Observer {
    /**
     * Upper bound of the progress bar, so update expects progress values from 0 to 100.
     */
    public static final int PROGRESS_BAR_LENGTH = 100;

    private static final int PADDING = 5;

    /**
     * Loaded during field initialisation, before the constructor body runs; the keys title,
     * source_button, dest_button and convert_button must exist, or getString throws
     * MissingResourceException.
     */
    private ResourceBundle bundle = ResourceBundle.getBundle("org.fentaria.messages.messages");

    /**
     * Kept as a field because update and setPositionConstraints reach it outside addControls.
     */
    private JProgressBar progressBar;

    public ConverterFrame() {

        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();

        setTitle(bundle.getString("title"));
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setResizable(false);

        SpringLayout layoutManager = new SpringLayout();
        this.getContentPane().setLayout(layoutManager);
        addControls(layoutManager);

        // pack must run before setLocation, because getSize is only the real window size after
        // packing.
        this.pack();

        // Centres the window: on a 1920-pixel-wide screen, a 400-pixel-wide frame gets x = (1920 -
        // 400) / 2 = 760.
        this.setLocation((int) ((screenSize.width - getSize().getWidth()) / 2.0),
                (int) ((screenSize.height - getSize().getHeight()) / 2.0));
    }

    /**
     * The destination and convert buttons start disabled, and only the source listener enables
     * them, so a conversion cannot start before a source is chosen.
     */
    private void addControls(SpringLayout layoutManager) {
        final JTextField sourcePath = new JTextField(20);
        sourcePath.setEditable(false);

        final JButton sourceButton = new JButton(bundle.getString("source_button"));

        final JTextField destPath = new JTextField(20);
        destPath.setEditable(false);

        final JButton destButton = new JButton(bundle.getString("dest_button"));
        destButton.setEnabled(false);

        final JButton convertButton = new JButton(bundle.getString("convert_button"));
        convertButton.setEnabled(false);

        // The listeners share these field and button instances, which is how a source choice
        // updates the destination field and the buttons' state.
        sourceButton.addActionListener(new SourceButtonActionListener(sourcePath, destPath, destButton, convertButton));
        destButton.addActionListener(new DestButtonActionListener(destPath));
        convertButton.addActionListener(new ConvertButtonActionListener(convertButton, sourcePath, destPath));

        progressBar = new JProgressBar(0, PROGRESS_BAR_LENGTH);
        progressBar.setStringPainted(true);

        this.getContentPane().add(sourcePath);
        this.getContentPane().add(sourceButton);

        this.getContentPane().add(destPath);
        this.getContentPane().add(destButton);

        this.getContentPane().add(progressBar);
        this.getContentPane().add(convertButton);

        setPositionConstraints(layoutManager, sourcePath, sourceButton, destPath, destButton, convertButton);
    }

    /**
     * Lays the controls out as two rows of path field plus button, then the full-width progress
     * bar, then the convert button at the right. The content pane's south and east edges are tied
     * to the last components so that pack can work out a window size.
     */
    private void setPositionConstraints(SpringLayout layoutManager, JTextField sourcePath, JButton sourceButton,
                                        JTextField destPath, JButton destButton, JButton convertButton) {
        layoutManager.putConstraint(SpringLayout.NORTH, sourcePath, PADDING, SpringLayout.NORTH, this.getContentPane());
        layoutManager.putConstraint(SpringLayout.WEST, sourcePath, PADDING, SpringLayout.WEST, this.getContentPane());

        layoutManager.putConstraint(SpringLayout.NORTH, sourceButton, PADDING, SpringLayout.NORTH, this.getContentPane());
        layoutManager.putConstraint(SpringLayout.WEST, sourceButton, PADDING, SpringLayout.EAST, sourcePath);

        layoutManager.putConstraint(SpringLayout.NORTH, destPath, PADDING, SpringLayout.SOUTH, sourcePath);
        layoutManager.putConstraint(SpringLayout.WEST, destPath, PADDING, SpringLayout.WEST, this.getContentPane());

        layoutManager.putConstraint(SpringLayout.WEST, destButton, PADDING, SpringLayout.EAST, destPath);
        layoutManager.putConstraint(SpringLayout.NORTH, destButton, PADDING, SpringLayout.SOUTH, sourceButton);

        // EAST offsets count rightward, so the negative value keeps the bar 10 pixels inside the
        // pane's right edge.
        layoutManager.putConstraint(SpringLayout.EAST, progressBar, -(PADDING * 2), SpringLayout.EAST, this.getContentPane());
        layoutManager.putConstraint(SpringLayout.WEST, progressBar, PADDING * 2, SpringLayout.WEST, this.getContentPane());
        layoutManager.putConstraint(SpringLayout.NORTH, progressBar, PADDING * 2, SpringLayout.SOUTH, destPath);

        layoutManager.putConstraint(SpringLayout.EAST, convertButton, -PADDING, SpringLayout.EAST, this.getContentPane());
        layoutManager.putConstraint(SpringLayout.NORTH, convertButton, PADDING * 2, SpringLayout.SOUTH, progressBar);

        // Gives the pane a bottom edge 5 pixels below the convert button; without it pack has no
        // height to use.
        layoutManager.putConstraint(SpringLayout.SOUTH, this.getContentPane(), PADDING, SpringLayout.SOUTH, convertButton);

        // Button width is judged by character count of the labels, not pixels; on a tie the source
        // button is chosen.
        final JButton widestButton = sourceButton.getText().length() >= destButton.getText().length() ? sourceButton : destButton;
        layoutManager.putConstraint(SpringLayout.EAST, this.getContentPane(), PADDING, SpringLayout.EAST, widestButton);
    }

    /**
     * Receives progress notifications from the converter that the convert listener registers this
     * frame with.
     */
    @Override
    public void update(Observable observable, Object arg) {
        // The value must be a non-null Integer, or unboxing fails. The bar pins values outside 0
        // to PROGRESS_BAR_LENGTH to that range. Called from the conversion thread, so the bar is
        // set on the event dispatch thread.
        final int progress = (Integer) arg;
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                ConverterFrame.this.progressBar.setValue(progress);
            }
        });
    }

    /**
     * Called from the conversion thread, so the dialog is created on the event dispatch thread.
     */
    private void showErrorMessage(final SystemException exception) {
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                JOptionPane.showMessageDialog(ConverterFrame.this, exception.getErrorMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            }
        });
    }

    /**
     * Handles the source button: on approval it fills the source field, suggests a destination and
     * enables the other two buttons; a cancelled dialog changes nothing.
     */
    private final class SourceButtonActionListener implements ActionListener {

        private JTextField sourcePath;

        private JTextField destPath;

        private JButton destButton;

        private JButton convertButton;

        private SourceButtonActionListener(JTextField sourcePath, JTextField destPath, JButton destButton, JButton convertButton) {
            this.sourcePath = sourcePath;
            this.destPath = destPath;
            this.destButton = destButton;
            this.convertButton = convertButton;
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            JFileChooser fileChooser = new JFileChooser();
            // Directories are accepted as well as files, and the destination name is chosen
            // differently for each.
            fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            int result = fileChooser.showOpenDialog(ConverterFrame.this);
            if (result == JFileChooser.APPROVE_OPTION) {
                String selectedPath = fileChooser.getSelectedFile().getAbsolutePath();
                this.sourcePath.setText(selectedPath);
                // Moves the caret to the end so the end of a long path stays visible in the
                // 20-column field.
                this.sourcePath.setCaretPosition(this.sourcePath.getDocument().getLength());
                this.destButton.setEnabled(true);

                String destinationName;
                if (fileChooser.getSelectedFile().isDirectory()) {
                    // A directory /data/logs gets the destination /data/logs_csv.
                    destinationName = selectedPath + "_csv";
                } else {
                    // A file /data/track.dat gets /data/track.csv; a name without an extension
                    // just gets .csv appended.
                    destinationName = FilenameUtils.removeExtension(selectedPath) + ".csv";
                }

                this.destPath.setText(destinationName);

                this.convertButton.setEnabled(true);
            }
        }
    }

    /**
     * Lets the user replace the suggested destination; a cancelled dialog keeps the current one.
     */
    private final class DestButtonActionListener implements ActionListener {

        private JTextField destPath;

        private DestButtonActionListener(JTextField destPath) {
            this.destPath = destPath;
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            JFileChooser fileChooser = new JFileChooser();
            fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
            int result = fileChooser.showSaveDialog(ConverterFrame.this);
            if (result == JFileChooser.APPROVE_OPTION) {
                this.destPath.setText(fileChooser.getSelectedFile().getAbsolutePath());
                this.destPath.setCaretPosition(this.destPath.getDocument().getLength());
                System.out.println(fileChooser.getSelectedFile().getName());
            }
        }
    }

    /**
     * Starts the conversion; the button stays disabled until the worker thread finishes, so only
     * one conversion per button runs at a time.
     */
    private final class ConvertButtonActionListener implements ActionListener {

        private JButton convertButton;

        private JTextField sourcePath;

        private JTextField destPath;

        private ConvertButtonActionListener(JButton convertButton, JTextField sourcePath, JTextField destPath) {
            this.convertButton = convertButton;
            this.sourcePath = sourcePath;
            this.destPath = destPath;
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent) {
            this.convertButton.setEnabled(false);
            // A new converter per click; the cast requires it to be an Observable, or a
            // ClassCastException is thrown on the event dispatch thread.
            final Converter converter = new CsvConverter();
            ((Observable) converter).addObserver(ConverterFrame.this);
            // The conversion runs off the event dispatch thread so the window stays responsive and
            // the progress updates can paint.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The paths are read from the text fields when the thread starts, so later
                        // edits do not affect this run.
                        converter.convert(new File(sourcePath.getText()), new File(destPath.getText()));
                    } catch (SystemException e) {
                        // Only SystemException leads to a dialog; other exceptions end the thread
                        // without one, yet the finally block still runs.
                        ConverterFrame.this.showErrorMessage(e);
                    } finally {
                        // Re-enables the button on the event dispatch thread whether the
                        // conversion succeeded or failed.
                        SwingUtilities.invokeLater(new Runnable() {
                            @Override
                            public void run() {
                                convertButton.setEnabled(true);
                            }
                        });

                    }
                }
            });
            thread.start();
        }
    }
}
