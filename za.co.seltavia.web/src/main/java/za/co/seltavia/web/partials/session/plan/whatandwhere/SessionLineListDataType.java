/*
 * Row type for the session lines table: a line's id, name, stations, pack instructions and
 * required count, each marked @NotNull. The table's lineCantUpload disables upload when
 * `instructions` is empty or `required` is 0.
 */
package za.co.seltavia.web.partials.session.plan.whatandwhere;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.UUID;

import za.co.seltavia.web.partials.packinstructions.PackInstructionDataType;
import za.co.seltavia.web.partials.session.stations.StationDataType;

@NgDataType()
public class SessionLineListDataType
        implements INgDataType<SessionLineListDataType>
{
    @NotNull
    private UUID id;
    @NotNull
    private String name;
    @NotNull
    private List<StationDataType> stations;
    @NotNull
    private List<PackInstructionDataType> instructions;
    @NotNull
    private Integer required;
}
