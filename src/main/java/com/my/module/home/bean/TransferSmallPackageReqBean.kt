package com.my.module.home.bean

/**
 * Body of rest/appHome/scanHomeQrCode: the scanned home QR key and the user taking the home.
 */
class TransferSmallPackageReqBean(var qrKey: String?, var userId: String?)
