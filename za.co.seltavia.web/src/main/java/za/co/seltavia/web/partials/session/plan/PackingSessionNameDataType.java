/*
 * Client data type that holds only a packing session name, which Bean Validation's NotNull rejects
 * when it is missing; Lombok supplies the getter and setter.
 */
package za.co.seltavia.web.partials.session.plan;

import com.jwebmp.core.base.angular.client.annotations.angular.NgDataType;
import com.jwebmp.core.base.angular.client.services.interfaces.INgDataType;

import jakarta.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@NgDataType
@Getter
@Setter
public class PackingSessionNameDataType implements INgDataType<PackingSessionNameDataType>
{
	@NotNull
	private String	name;
}
