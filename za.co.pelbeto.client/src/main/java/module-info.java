/**
 * Declares the client module: it depends on the injection, activity-master, serial-port, JSON and
 * validation modules, exports every client package, opens each of them to Jackson, and registers a
 * pre-startup hook with the injection framework.
 */
module za.co.pelbeto.client
{

	requires com.dradetor.guicedinjection;
	requires com.dradetor.activitymaster.fsdm.client;
	requires com.dradetor.activitymaster.cerialmaster.client;
	requires org.apache.commons.io;
	requires com.dradetor.jsonrepresentation;
	requires com.fazecast.jSerialComm;

	// Lombok is needed only at compile time, so it is not required when the module runs.
	requires static lombok;

	//UWE client constants
	requires za.co.pelbeto.constants;

	//validation
	requires jakarta.validation;


	exports za.co.pelbeto.client;
	exports za.co.pelbeto.client.barcodes;
	exports za.co.pelbeto.client.dashboards;
	exports za.co.pelbeto.client.farms;
	exports za.co.pelbeto.client.materials;
	exports za.co.pelbeto.client.graders;
	exports za.co.pelbeto.client.packinstruction;
	exports za.co.pelbeto.client.packshed;
	exports za.co.pelbeto.client.session;
	exports za.co.pelbeto.client.session.totals;
	exports za.co.pelbeto.client.staff;



	// Opening is needed as well as exporting because the data classes use field-level Jackson
	// auto-detection on private fields, which Jackson reaches by reflection.
	opens za.co.pelbeto.client to com.fasterxml.jackson.databind;
	opens za.co.pelbeto.client.packshed to com.fasterxml.jackson.databind;
	opens za.co.pelbeto.client.barcodes to com.fasterxml.jackson.databind;
	opens za.co.pelbeto.client.graders to com.fasterxml.jackson.databind;
	opens za.co.pelbeto.client.dashboards to com.fasterxml.jackson.databind;
	opens za.co.pelbeto.client.farms to com.fasterxml.jackson.databind;
	opens za.co.pelbeto.client.materials to com.fasterxml.jackson.databind;
	opens za.co.pelbeto.client.packinstruction to com.fasterxml.jackson.databind;
	opens za.co.pelbeto.client.session to com.fasterxml.jackson.databind;
	opens za.co.pelbeto.client.session.totals to com.fasterxml.jackson.databind;
	opens za.co.pelbeto.client.staff to com.fasterxml.jackson.databind;

	// Registers UWEPreStartup as a service so the injection framework can find it through
	// ServiceLoader.
	provides com.dradetor.guicedinjection.interfaces.IGuicePreStartup with za.co.pelbeto.client.implementations.UWEPreStartup;
}
