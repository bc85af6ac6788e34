/*
 * Copies a serial port connection into a new UWEGraderScanner, one property at a time, so a
 * generic connection can be handled as a scanner. The copy gets no new listener here;
 * UWEGraderScanner.from attaches one after this returns.
 */
package za.co.pelbeto.barcode.server.devices;

import com.dradetor.cerial.CerialPortConnection;

import java.util.Arrays;

public class ScannerMapperImpl implements ScannerMapper {

    @Override
    public UWEGraderScanner toScanner(CerialPortConnection source )
    {
        // A null source gives null, not an exception; UWEGraderScanner.from turns that null into a
        // RuntimeException.
        if ( source == null )
        {
            return null;
        }
        UWEGraderScanner default_ScannerCP = new UWEGraderScanner();
        default_ScannerCP.setConnectionPort( source.getConnectionPort() );
        default_ScannerCP.setComPort( source.getComPort() );
        default_ScannerCP.setBaudRate( source.getBaudRate() );
        default_ScannerCP.setComPortStatus( source.getComPortStatus() );
        // This overwrites the Scanner type that the scanner's constructor set, so the copy keeps
        // the source's port type.
        default_ScannerCP.setComPortType( source.getComPortType() );
        default_ScannerCP.setDataBits( source.getDataBits() );
        default_ScannerCP.setFlowControl( source.getFlowControl() );
        default_ScannerCP.setParity( source.getParity() );
        default_ScannerCP.setStopBits( source.getStopBits() );
        default_ScannerCP.setBufferSize( source.getBufferSize() );
        default_ScannerCP.setWriter( source.getWriter() );
        default_ScannerCP.setComPortStatusUpdate( source.getComPortStatusUpdate() );
        default_ScannerCP.setComPortError( source.getComPortError() );
        default_ScannerCP.setMonitor( source.getMonitor() );
        default_ScannerCP.setLastMessageTime( source.getLastMessageTime() );
        default_ScannerCP.setLog( source.getLog() );
        default_ScannerCP.setFlow( source.getFlow() );
        default_ScannerCP.setIdleTimerSeconds( source.getIdleTimerSeconds() );
        default_ScannerCP.setCallScoper( source.getCallScoper() );
        default_ScannerCP.setRun( source.isRun() );
        default_ScannerCP.setSerialPortMessageListener( source.getSerialPortMessageListener() );
    
        // Only this array is copied into a new one of the same length, so later edits to either
        // array stay separate; every other value goes straight from getter to setter. A source
        // with no end chars leaves the scanner's own value untouched.
        char [] endOfMessage_copy = source.getEndOfMessage();
        if ( endOfMessage_copy != null )
        {
            default_ScannerCP.setEndOfMessage( Arrays.copyOf( endOfMessage_copy, endOfMessage_copy.length ) );
        }
    
        return default_ScannerCP;
    }
}
