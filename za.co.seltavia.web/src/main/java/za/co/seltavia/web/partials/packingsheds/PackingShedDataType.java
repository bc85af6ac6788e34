/*
 * Server-side data type for a packing-shed record, registered as an Angular data type and
 * referenced by the create service. It holds pack and waste limits, calibration values, warning
 * and severe defaults, a bonus flag, device counts, printer name, a system value and the owning
 * farm id, all as private fields.
 */
package za.co.seltavia.web.partials.packingsheds;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

@NgDataType
public class PackingShedDataType implements INgDataType<PackingShedDataType>
{

    private double maxPackKG;
    private double maxWasteKG;
    private double calibrationGram;
    private String calibrationGramString;

    private  double wasteWarningDefault;
    private  double wasteSevereDefault;

    private  double packingWarningDefault;
    private  double packingSevereDefault;

    private  boolean bonusPerPackInstructionDefault;

    private int xstMaximumAllowedKg;
    private int xstMaximumAllowedWasteKg;

    private String id;
    private String name;
    private String displayName;
    private int serverCount;
    private int graderCount;
    private int scannerCount;
    private int monitorCount;
    private String printerName;
    private int system;

    private String farmId;

}
