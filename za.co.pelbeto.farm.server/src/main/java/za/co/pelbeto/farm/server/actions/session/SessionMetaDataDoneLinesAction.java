/*
 * Plan step for lines: SessionMetaDataDoneAction runs the shared flow, and this class only sets
 * the lines done flag on the steps.
 */
package za.co.pelbeto.farm.server.actions.session;

import za.co.pelbeto.client.session.PackingSessionCompletedSteps;
import za.co.pelbeto.constants.actions.FarmAction;
import za.co.pelbeto.farm.server.FarmActionable;

@FarmActionable(FarmAction.SessionMetaDataDoneLines)
public class SessionMetaDataDoneLinesAction extends SessionMetaDataDoneAction<SessionMetaDataDoneLinesAction>
{
    @Override
    protected void markDone(PackingSessionCompletedSteps steps)
    {
        steps.setDoneLines(true);
    }
}
