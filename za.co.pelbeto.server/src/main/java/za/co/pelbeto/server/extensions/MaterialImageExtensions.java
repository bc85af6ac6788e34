/*
 * Writes a byte array to a file path, first deleting any file already at that path.
 */
package za.co.pelbeto.server.extensions;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.commons.io.IOUtils;

import za.co.pelbeto.client.materials.MaterialImage;

public class MaterialImageExtensions extends MaterialImage<MaterialImageExtensions>
{

    public void export(String pathName,byte[] bytes)
    {
        // Any exception from opening or writing the file is only printed, so callers get no sign
        // that the export failed. The result of delete is not checked.
        try
        {
            File f = new File(pathName);
            if (f.exists()) {
                f.delete();
            }

            try (FileOutputStream fos = new FileOutputStream(pathName)) {
                IOUtils.write(bytes, fos);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
