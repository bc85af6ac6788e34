package za.co.pelbeto.barcode.server.devices;

import com.dradetor.cerial.CerialPortConnection;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

/**
 * MapStruct mapper from a serial port connection to a scanner; INSTANCE is ScannerMapperImpl in
 * this package, found by its name.
 */
@Mapper
public interface ScannerMapper
{
	ScannerMapper INSTANCE = Mappers.getMapper(ScannerMapper.class);

	UWEGraderScanner toScanner(CerialPortConnection source);
}
