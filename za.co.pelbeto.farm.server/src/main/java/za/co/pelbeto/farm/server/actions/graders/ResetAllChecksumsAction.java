/*
 * For each grader the web names, removes that grader's number from the checksum records of every
 * pack instruction, packing group and material image on the farm and of every enabled staff
 * member, then saves the farm and shows a toast. Staff are stored through IStaffService, not the
 * farm, so each changed member is written back there one at a time.
 */
package za.co.pelbeto.farm.server.actions.graders;

import com.dradetor.client.IGuiceContext;

import jakarta.inject.Inject;

import java.util.List;

import za.co.pelbeto.client.farms.Farm;
import za.co.pelbeto.client.graders.Grader;
import za.co.pelbeto.client.materials.MaterialImage;
import za.co.pelbeto.client.packinstruction.PackInstruction;
import za.co.pelbeto.client.packinstruction.PackInstructionGroup;
import za.co.pelbeto.client.packshed.PackingShed;
import za.co.pelbeto.client.staff.PackingStaff;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.farm.server.FarmActionable;
import za.co.pelbeto.farm.server.actions.DefaultFarmAction;
import za.co.pelbeto.staff.server.IStaffService;

/**
 * The grader screen's reset-all-checksums for the graders the web names: nothing is taken as held
 * on them any more (pack instructions, packing groups, material images and staff), so all of it is
 * sent to them again.
 */
@FarmActionable(FarmAction.ResetAllChecksumsAction)
public class ResetAllChecksumsAction extends DefaultFarmAction<ResetAllChecksumsAction>
{
    @Inject
    private GraderTasks graderTasks;

    @Override
    public void perform() throws Exception
    {
        Farm<?> farm = getFarm();
        PackingShed<?> packingShed = getPackingShed(farm);
        // Without a shed nothing is changed and no toast is sent.
        if (packingShed == null)
        {
            return;
        }
        List<Grader> graders = graderTasks.targetGraders(packingShed, getServerMessage());
        // Looked up once from the Guice context and used for every grader.
        IStaffService<?> staffService = IGuiceContext.get(IStaffService.class);
        for (Grader grader : graders)
        {
            Integer graderNumber = grader.getGraderNumber();
            for (PackInstruction packInstruction : farm.getPackInstructions())
            {
                packInstruction.getGraderChecksums()
                               .remove(graderNumber);
            }
            for (PackInstructionGroup group : farm.getPackInstructionGroupMap()
                                                  .values())
            {
                group.getGraderChecksums()
                     .remove(graderNumber);
            }
            for (MaterialImage image : farm.getAllImages())
            {
                image.getGraderChecksums()
                     .remove(graderNumber);
            }
            // Only enabled staff are cleared; remove returns the old value, so a member is written
            // back only when it held a checksum for this grader.
            for (PackingStaff staff : staffService.getStaffEnabled())
            {
                if (staff.getGraderChecksums()
                         .remove(graderNumber) != null)
                {
                    staffService.updateStaffMember(farm.getName(), farm, staff.getUserName(), staff, system, identityToken);
                }
            }
        }
        saveFarm(farm);
        // The count is the number of graders targeted, whether or not any held checksums; three
        // graders give "The checksums of 3 graders have been reset".
        webReplies.sendToast(getServerMessage(), true, "Checksums Reset", "The checksums of " + graders.size() + " graders have been reset");
    }
}
