/*
 * Empty div-based Angular component for scale-stations-screen whose only content is its
 * annotations, including a reference to BonusProvider.
 */
package za.co.seltavia.web.partials.session.insession.overview.scale;

import com.jwebmp.core.base.angular.client.annotations.angular.NgComponent;
import com.jwebmp.core.base.angular.client.annotations.references.NgComponentReference;
import com.jwebmp.core.base.angular.client.services.interfaces.INgComponent;
import com.jwebmp.core.base.html.DivSimple;

import za.co.seltavia.web.partials.session.bonus.BonusProvider;

@NgComponent("scale-stations-screen")
@NgComponentReference(value = BonusProvider.class)
public class ScaleStationsScreen
        extends DivSimple<ScaleStationsScreen>
        implements INgComponent<ScaleStationsScreen>
{
}
