/*
 * Stands in for the host GUI's file persistence: a file dialog, and trees read and written with
 * XStream under the strategies' stored names, read through the strategies.
 */
package com.ur.polyscope.filemanager;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.AnyTypePermission;
import com.ur.view.polyscope.persistence.ConversionStrategyTemplate;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.swing.JFileChooser;

public class FilePersistence {

    /** The file the user picks, or null when the dialog is cancelled. */
    public File chooseFile(FileManagerConfiguration configuration, boolean save) {
        JFileChooser chooser = new JFileChooser(configuration.startFolder);
        chooser.setDialogTitle(configuration.title);
        chooser.setAcceptAllFileFilterUsed(false);
        for (URFileFilter filter : configuration.filters) {
            chooser.addChoosableFileFilter(filter);
        }
        int answer = save ? chooser.showSaveDialog(null) : chooser.showOpenDialog(null);
        return answer == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
    }

    public Object load(File file, ConversionStrategyTemplate<?>... strategies) {
        XStream xstream = createXStream(strategies);
        for (ConversionStrategyTemplate<?> strategy : strategies) {
            xstream.registerConverter(strategy);
        }
        return xstream.fromXML(file);
    }

    public void save(File file, Object tree, ConversionStrategyTemplate<?>... strategies) throws IOException {
        try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            createXStream(strategies).toXML(tree, writer);
        }
    }

    private static XStream createXStream(ConversionStrategyTemplate<?>... strategies) {
        XStream xstream = new XStream();
        xstream.addPermission(AnyTypePermission.ANY);
        for (ConversionStrategyTemplate<?> strategy : strategies) {
            for (Map.Entry<String, ? extends Class<?>> alias : strategy.getClassAliases(false).entrySet()) {
                xstream.alias(alias.getKey(), alias.getValue());
            }
        }
        return xstream;
    }
}
