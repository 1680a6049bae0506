// Stand-in for a Bluetooth LE studio light (a device, not rebuilt): it takes a GATT connection through
// Robolectric's Bluetooth shadows, keeps what the app's commands set and answers its queries with frames
// of the light protocol (0x78, command, length, data, checksum). As the connected main node it relays
// commands to the lights near it, by MAC or by network and group channel.
package standin.light;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.UUID;

public class StandInLight {
    static final UUID SERVICE = UUID.fromString("69400001-b5a3-f393-e0a9-e50e24dcca99");
    static final UUID WRITE = UUID.fromString("69400002-b5a3-f393-e0a9-e50e24dcca99");
    static final UUID NOTIFY = UUID.fromString("69400003-b5a3-f393-e0a9-e50e24dcca99");
    static final UUID CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String mac, productCode;
    /** The light network it was configured into (0: none) and its group channel in it. */
    public int networkNo, channel;
    public boolean on = true;
    /** Battery level in percent; 0xF0 while on mains power. */
    public int battery = 80;
    public int brightness = 50, cct = 50, gm = 50, hue, saturation;
    /** "CCT", "HSI", "SCENE" (scene holds the effect's data as the app sent it) or "PICK" (a stored effect). */
    public String mode = "CCT";
    public byte[] scene = {};
    /** The stored effect picked (its number) and its play state: 1 playing, 2 paused, 0 stopped. */
    public int pick, pickState;
    /** How many times the app asked it to flash (identify). */
    public int finds;
    public byte[] protocol = {1, 0}, firmware = {1, 1, 38};
    boolean near = true;

    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private BluetoothGattCharacteristic notifier;

    StandInLight(String mac, String productCode) {
        this.mac = mac;
        this.productCode = productCode;
    }

    /** The name it advertises: NW-productCode&networkId (eight hex digits). */
    public String name() {
        return "NW-" + productCode + "&" + String.format("%08X", networkNo);
    }

    public boolean isConnected() {
        return gatt != null;
    }

    /** Carried out of the phone's reach: no more adverts, an open link drops. */
    public void takeAway() {
        near = false;
        NearbyLights.withdraw(this);
        if (gatt != null) {
            shadowOf(gatt).notifyDisconnection(mac);
        }
    }

    /** Back within reach, advertising again. */
    public void bringBack() {
        near = true;
        NearbyLights.advertise(this);
    }

    /** Configured into a light network (0: none) on a group channel, and advertising so. */
    public void join(int networkNo, int channel) {
        this.networkNo = networkNo;
        this.channel = channel;
        NearbyLights.advertise(this);
    }

    /** The phone opens a GATT connection: the light's service, its write and notify characteristics. */
    void accept(BluetoothGatt g) {
        if (!near) {
            return;
        }
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        ShadowBluetoothGatt s = shadowOf(g);
        s.addDiscoverableService(service);
        s.addDiscoverableService(dfuService(s));
        s.allowCharacteristicNotification(notify);
        BluetoothGattCallback app = s.getGattCallback();
        s.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gg, int status, int state) {
                if (state == 0 && gatt == gg) {
                    gatt = null;
                }
                app.onConnectionStateChange(gg, status, state);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gg, int status) {
                app.onServicesDiscovered(gg, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gg, BluetoothGattDescriptor d, int status) {
                if (!dfuDescriptor(gg, app, d, status)) {
                    app.onDescriptorWrite(gg, d, status);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gg, BluetoothGattCharacteristic c, int status) {
                byte[] frame = c.getValue().clone();
                boolean dfu = dfuWrite(gg, app, c.getUuid(), frame);
                app.onCharacteristicWrite(gg, c, status);
                if (!dfu) {
                    main.post(() -> receive(frame));
                }
            }

            @Override
            public void onMtuChanged(BluetoothGatt gg, int mtu, int status) {
                app.onMtuChanged(gg, mtu, status);
            }
        });
        gatt = g;
        phone = app;
        notifier = notify;
        s.notifyConnection(mac);
    }

    /** A frame the phone wrote to this light (a long one in pieces); frames with a wrong length or checksum are dropped. */
    void receive(byte[] f) {
        if (part != null) {
            f = join(part, f);
        }
        part = f.length > 2 && f[0] == 0x78 && f.length < (f[2] & 0xFF) + 4 ? f : null;
        if (part != null) {
            return;
        }
        if (f.length < 4 || f[0] != 0x78 || (f[2] & 0xFF) != f.length - 4 || sum(f) != f[f.length - 1]) {
            return;
        }
        int cmd = f[1] & 0xFF;
        byte[] d = Arrays.copyOfRange(f, 3, f.length - 1);
        switch (cmd) {
            case 0x82:
                brightness = d[0];
                break;
            case 0x83:
                cct = d[0];
                break;
            case 0x92: case 0x93: case 0x94:
                for (StandInLight l : NearbyLights.all()) {
                    if (l.near && l.networkNo == le(d, 0) && l.channel == (d[4] & 0xFF)) {
                        l.take(cmd, tail(d, 5));
                    }
                }
                break;
            case 0x96:
                otaStart(d);
                break;
            case 0x97:
                otaPacket(d);
                break;
            case 0xA2:
                effectPacket(d);
                break;
            default:
                if (d.length >= 6) {
                    relay(cmd, d);
                }
        }
    }

    /** A command addressed by MAC: the light with that MAC takes it, this main node answers for it. */
    private void relay(int cmd, byte[] d) {
        byte[] m = Arrays.copyOf(d, 6);
        StandInLight to = NearbyLights.reach(m);
        if (to == null) {
            if (cmd == 0x9F) {
                send(frame(0x07, m, new byte[]{2}));
            }
            return;
        }
        to.take(cmd, tail(d, 6));
        if (cmd == 0x95) {
            send(frame(0x05, m, new byte[]{(byte) to.battery}));
        } else if (cmd == 0x9E) {
            send(frame(0x08, m, to.protocol, to.firmware));
        } else if (cmd == 0x8E) {
            send(frame(0x04, m, new byte[]{(byte) 0x85, (byte) (to.on ? 1 : 2)}));
        } else if (cmd == 0x9F) {
            send(frame(0x7F, m, new byte[]{(byte) 0x9F, 1}));
            send(frame(0x07, m, new byte[]{1}));
        } else if (cmd == 0xA0) {
            send(frame(0x09, m, to.slots()));
        } else if (cmd == 0xA1 && d[6] == 2) {
            effectStart(to, tail(d, 7));
        }
    }

    /** The part of a command after its address. */
    private void take(int cmd, byte[] p) {
        switch (cmd) {
            case 0x90: case 0x93:
                mode = "CCT";
                brightness = p[1];
                cct = p[2];
                gm = p[3] & 0xFF;
                break;
            case 0x8F: case 0x92:
                mode = "HSI";
                hue = (p[1] & 0xFF) | (p[2] & 0xFF) << 8;
                saturation = p[3];
                brightness = p[4];
                break;
            case 0x91: case 0x94:
                mode = "SCENE";
                scene = tail(p, 1);
                break;
            case 0x8D:
                on = p[1] == 1;
                break;
            case 0x99:
                finds++;
                break;
            case 0x8C:
                channel = p[0] & 0xFF;
                break;
            case 0x9F:
                join(p[0] == 1 ? le(p, 2) : 0, p[0] == 1 ? p[1] & 0xFF : 0);
                break;
            case 0xA1:
                if (p[0] == 0 && p[2] == 0) {
                    mode = "CCT";
                    brightness = p[1];
                    cct = p[3];
                    gm = p[4];
                } else if (p[0] == 0) {
                    mode = "HSI";
                    brightness = p[1];
                    hue = (p[3] & 0xFF) | (p[4] & 0xFF) << 8;
                    saturation = p[5];
                } else if (p[0] == 1) {
                    mode = "PICK";
                    pick = p[1];
                    pickState = p[7];
                }
                break;
            default:
        }
    }

    private void send(byte[] frame) {
        BluetoothGatt g = gatt;
        if (g != null) {
            main.post(() -> {
                if (gatt == g) {
                    phone.onCharacteristicChanged(g, notifier, frame);
                }
            });
        }
    }

    static byte[] frame(int cmd, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x78);
        out.write(cmd);
        out.write(0);
        for (byte[] p : parts) {
            out.writeBytes(p);
        }
        out.write(0);
        byte[] f = out.toByteArray();
        f[2] = (byte) (f.length - 4);
        f[f.length - 1] = sum(f);
        return f;
    }

    private static byte sum(byte[] f) {
        int s = 0;
        for (int i = 0; i < f.length - 1; i++) {
            s += f[i];
        }
        return (byte) s;
    }

    /** Four bytes, low byte first (how the app sends a network number). */
    private static int le(byte[] d, int at) {
        return (d[at] & 0xFF) | (d[at + 1] & 0xFF) << 8 | (d[at + 2] & 0xFF) << 16 | (d[at + 3] & 0xFF) << 24;
    }

    private static byte[] tail(byte[] d, int from) {
        return Arrays.copyOfRange(d, Math.min(from, d.length), d.length);
    }

    // ---- Firmware upgrade (the firmware helper's block) ----
    // OTA over the light's own service: 0x96 announces the new version (3 bytes), the image size and checksum
    // (4 bytes each, high byte first) and the model; each 0x97 carries a packet of the image. The light answers
    // 0x06 with 0 (send the next packet) or 3 (all received: it runs the new version).
    // DFU: Nordic's legacy DFU service as a bootloader offers it (control point and packet characteristics);
    // the new version is the init packet's application version (major, minor, patch in its three low bytes).

    static final UUID DFU = UUID.fromString("00001530-1212-efde-1523-785feabcd123");
    static final UUID DFU_CONTROL = UUID.fromString("00001531-1212-efde-1523-785feabcd123");
    static final UUID DFU_PACKET = UUID.fromString("00001532-1212-efde-1523-785feabcd123");
    private ByteArrayOutputStream update, dfuData = new ByteArrayOutputStream();
    private byte[] updateVersion, dfuInit;
    private int updateSize, dfuStep, dfuSize, dfuPrn, dfuPackets;

    private void otaStart(byte[] d) {
        updateVersion = Arrays.copyOf(d, 3);
        updateSize = (d[3] & 0xFF) << 24 | (d[4] & 0xFF) << 16 | (d[5] & 0xFF) << 8 | d[6] & 0xFF;
        update = new ByteArrayOutputStream();
        send(frame(0x06, new byte[]{0}));
    }

    private void otaPacket(byte[] d) {
        if (update != null) {
            update.writeBytes(d);
            boolean done = update.size() >= updateSize;
            if (done) {
                firmware = updateVersion;
                update = null;
            }
            send(frame(0x06, new byte[]{(byte) (done ? 3 : 0)}));
        }
    }

    private static BluetoothGattService dfuService(ShadowBluetoothGatt s) {
        BluetoothGattService service = new BluetoothGattService(DFU, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic control = new BluetoothGattCharacteristic(DFU_CONTROL, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        control.addDescriptor(new BluetoothGattDescriptor(CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(control);
        service.addCharacteristic(new BluetoothGattCharacteristic(DFU_PACKET, BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        s.allowCharacteristicNotification(control);
        return service;
    }

    /** A write to a DFU characteristic (then true), taken in the order written; answers go out on the control point. */
    private boolean dfuWrite(BluetoothGatt g, BluetoothGattCallback to, UUID c, byte[] v) {
        if (c.equals(DFU_PACKET)) {
            dfuData.writeBytes(v);
            if (dfuStep == 1 && dfuData.size() == 12) {
                dfuSize = le(dfuData.toByteArray(), 8);
                dfuAnswer(g, to, 0x10, 1, 1);
            } else if (dfuStep == 3 && dfuPrn > 0 && ++dfuPackets % dfuPrn == 0) {
                int n = dfuData.size();
                dfuAnswer(g, to, 0x11, n, n >> 8, n >> 16, n >> 24);
            }
            if (dfuStep == 3 && dfuData.size() == dfuSize) {
                dfuAnswer(g, to, 0x10, 3, 1);
            }
            return true;
        }
        if (!c.equals(DFU_CONTROL)) {
            return false;
        }
        if (v[0] == 2 && v.length > 1 && v[1] == 1) {
            dfuInit = dfuData.toByteArray();
            dfuAnswer(g, to, 0x10, 2, 1);
        } else if (v[0] == 8) {
            dfuPrn = (v[1] & 0xFF) | (v[2] & 0xFF) << 8;
        } else if (v[0] == 4) {
            dfuAnswer(g, to, 0x10, 4, dfuData.size() == dfuSize ? 1 : 6);
        } else if (v[0] == 5 || v[0] == 6) {
            if (v[0] == 5 && dfuInit != null && dfuInit.length >= 8) {
                firmware = new byte[]{dfuInit[6], dfuInit[5], dfuInit[4]};
            }
            main.post(() -> shadowOf(g).notifyDisconnection(mac));
        } else {
            dfuStep = v[0];
            dfuPackets = 0;
            dfuData.reset();
        }
        return true;
    }

    /** The DFU control point's notifications are switched on: the answer comes later, as over the air. */
    private boolean dfuDescriptor(BluetoothGatt g, BluetoothGattCallback to, BluetoothGattDescriptor d, int status) {
        if (!DFU_CONTROL.equals(d.getCharacteristic().getUuid())) {
            return false;
        }
        main.post(() -> to.onDescriptorWrite(g, d, status));
        return true;
    }

    private void dfuAnswer(BluetoothGatt g, BluetoothGattCallback to, int... answer) {
        byte[] v = new byte[answer.length];
        for (int i = 0; i < v.length; i++) {
            v[i] = (byte) answer[i];
        }
        BluetoothGattCharacteristic control = g.getService(DFU).getCharacteristic(DFU_CONTROL);
        main.post(() -> {
            control.setValue(v);
            to.onCharacteristicChanged(g, control, v);
        });
    }

    // ---- Effect download (the effects helper's block) ----
    // 0xA0 asks which of the ten effect slots hold an effect: 0x09 answers with the MAC and one flag per slot (0: filled).
    // 0xA1 type 2 announces an effect for a slot (its number, then size and checksum, low byte first); the 0xA2
    // packets carry it. The main node answers 0x0A with 0 (send the next packet) or 3 (all received and stored).

    /** The effects stored in its ten slots (null: empty), as the app sent them (3 bytes a colour). */
    public final byte[][] effects = new byte[10][];
    private byte[] part;
    private StandInLight loading;
    private ByteArrayOutputStream load;
    private int loadSlot, loadSize;

    private byte[] slots() {
        byte[] s = new byte[effects.length];
        for (int i = 0; i < s.length; i++) {
            s[i] = (byte) (effects[i] == null ? 1 : 0);
        }
        return s;
    }

    private void effectStart(StandInLight to, byte[] p) {
        loading = to;
        loadSlot = p[0] - 1;
        loadSize = (p[1] & 0xFF) | (p[2] & 0xFF) << 8;
        load = new ByteArrayOutputStream();
        send(frame(0x0A, new byte[]{0}));
    }

    private void effectPacket(byte[] d) {
        if (loading != null) {
            load.writeBytes(d);
            boolean done = load.size() >= loadSize;
            if (done) {
                loading.effects[loadSlot] = load.toByteArray();
                loading = null;
            }
            send(frame(0x0A, new byte[]{(byte) (done ? 3 : 0)}));
        }
    }

    private static byte[] join(byte[] a, byte[] b) {
        byte[] j = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, j, a.length, b.length);
        return j;
    }
}
