/*
 * Saves the barcode label templates sent from the setup form onto the message's packing shed, then
 * confirms with a toast.
 */
package za.co.pelbeto.farm.server.actions.packInstructions;

import java.util.Map;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.packshed.BarcodeSetup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;

/**
 * Keeps the barcode label templates of the setup form (mainTemplate, leftTemplate, middleTemplate,
 * rightTemplate) on the shed; the batch server prints with them.
 */
@FarmActionable(FarmAction.BarcodeSetupAction)
public class BarcodeSetupAction extends DefaultFarmAction<BarcodeSetupAction>
{
    @Override
    public void perform() throws Exception
    {
        Map<String, Object> form = getServerMessage().getData();
        Farm<?> farm = getFarm();
        PackingShed<?> packingShed = getPackingShed(farm);
        if (packingShed == null)
        {
            // Without a shed, nothing is saved and no toast is sent.
            return;
        }
        BarcodeSetup setup = packingShed.getBarcodeSetup();
        // Each template is replaced only when the form sends it. An absent key keeps the stored
        // text, while an empty string does replace it.
        if (form.get("mainTemplate") != null)
        {
            setup.setMainTemplate(form.get("mainTemplate")
                                      .toString());
        }
        if (form.get("leftTemplate") != null)
        {
            setup.setLeftTemplate(form.get("leftTemplate")
                                      .toString());
        }
        if (form.get("middleTemplate") != null)
        {
            setup.setMiddleTemplate(form.get("middleTemplate")
                                        .toString());
        }
        if (form.get("rightTemplate") != null)
        {
            setup.setRightTemplate(form.get("rightTemplate")
                                       .toString());
        }
        // The save comes before the toast, so the success message follows a completed save call.
        saveFarm(farm);
        webReplies.sendToast(getServerMessage(), true, "Barcode Setup Saved", "The barcode templates have been saved");
    }
}
