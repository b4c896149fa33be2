package com.galletia.wifidlights.group;

import com.galletia.wifidlights.AppTestBase;
import com.galletia.wifidlights.Phone;
import com.galletia.wifidlights.util.DataMaches;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Test;

public class ScratchTest extends AppTestBase {
    @Test
    public void scratch() {
        Phone phone = Phone.start().signUpAndLogIn("ann@example.com", "secret1").pairLight();
        phone.tap("groupTV");
        phone.tap("addTV");
        phone.tap("choiceIM", 1);
        phone.tap("saveTV");
        phone.type("renameET", "Porch");
        phone.tap("okTV");
        long id = DataMaches.homeBean.getGroupList().get(0).getId();
        for (int i = 0; i < 3; i++) { phone.tap("Porch"); phone.back(); }
        phone.tap("homeTV");
        TuyaHomeSdk.newGroupInstance(id).publishDps("{\"1\":false}", null);
        phone.settle();
        System.out.println(phone.screen());
    }
}
